#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes, their resources for aapt) and runs
# Debian's aapt to make R (final ids) for the app, its own library package and the AARs' packages,
# and the resource APK that Robolectric loads.
# Usage: aar-and-r.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=com.selmeria.library
IFS=: read -r -a list < "$target/aars.txt" || true
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/classes"
    done
    # served AARs built on the old support library get its names rewritten to AndroidX (as Gradle's jetifier does)
    if [ -d "$dir/classes" ] && grep -rlqE 'android/support/(v4|v7|design)/' "$dir/classes"; then
      java "$base/build/Jetify.java" "$dir/classes"
    fi
    if [ -d "$dir/res" ]; then
      # aapt2's forms that Debian's aapt does not take: short id items, ids named before they are
      # declared, and a format given again to an android: attribute
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$target/classes/"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages=$packages:$pkg
  fi
done
# androidx.core names android:lStar (API 31), which framework-res (API 29) lacks
stub=$target/lstar
if [ ! -f "$stub/lstar.apk" ]; then
  mkdir -p "$stub/res/values"
  cat > "$stub/res/values/values.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$stub/AndroidManifest.xml"
  aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -I "$framework" -F "$stub/lstar.apk" 2>/dev/null
fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" "${res_args[@]}" \
  -I "$framework" -I "$stub/lstar.apk" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
