#!/usr/bin/env bash
# Unpacks each AAR that Maven copied beside itself and its jars' classes into one folder (Maven
# puts no AAR on a class path).
# Usage: scripts/unpack-aars.sh AAR_DIR CLASSES_DIR
set -euo pipefail
aars=$1 classes=$2
mkdir -p "$classes"
for a in "$aars"/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*'; fi
  done
done
