#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (Maven puts no AAR on a class path), then compiles the app's
# and the AARs' resources with Debian's aapt into R sources and the resource APK Robolectric reads.
# Usage: scripts/aapt.sh AAR_DIR CLASSES_DIR R_DIR RESOURCE_APK
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4
cd "$(dirname "$0")/.."
mkdir -p "$classes" "$rdir"
res=()
for a in "$aars"/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:com.google.zxing.client.android
