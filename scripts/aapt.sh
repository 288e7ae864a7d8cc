#!/usr/bin/env bash
# Unpacks the AARs, then compiles the app's and the AARs' resources with Debian's aapt into R
# sources and the resource APK Robolectric reads.
# Usage: scripts/aapt.sh AAR_DIR CLASSES_DIR R_DIR RESOURCE_APK
set -euo pipefail
shopt -s nullglob
aars=$1 classes=$2 rdir=$3 apk=$4
cd "$(dirname "$0")/.."
scripts/unpack-aars.sh "$aars" "$classes"
mkdir -p "$rdir"
res=()
for r in "$aars"/*/res; do res+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:com.google.zxing.client.android
