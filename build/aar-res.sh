#!/bin/bash
# Unpacks the AARs Maven resolved, puts their classes on the class path (target/classes,
# target/test-classes), makes their res/ digestible for Debian's aapt v1, runs aapt to produce
# R.java for the app and every library package plus the binary resource apk, and writes
# Robolectric's com/android/tools/test_config.properties.
# usage: aar-res.sh BASEDIR TARGETDIR   (reads TARGETDIR/aar-main.txt, aar-test.txt)
set -euo pipefail
B=$1; T=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
X=$T/aar; GEN=$T/generated-sources/r; APK=$T/resources.ap_
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

fix_res() { perl "$(dirname "$0")/aapt-fix.pl" "$1"; }

RES=(); PKGS=()
if [ -d "$B/src/main/res" ]; then
  cp -r "$B/src/main/res" "$X/app-res"; fix_res "$X/app-res"; RES+=(-S "$X/app-res")
fi
unpack() {  # $1 = list file, $2 = classes dir, $3 = 1 if resources count, $4 = subdir of $X
  local list=$1 classes=$2 withres=$3 aar n d
  [ -s "$list" ] || return 0
  for aar in $(tr ':' ' ' < "$list"); do
    n=$(basename "$aar" .aar); d=$X/$4/$n
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]   # 11: nothing matched -x
    done
    if [ "$withres" = 1 ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; RES+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" 1 main
unpack "$T/aar-test.txt" "$T/test-classes" 0 test

ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$APK"

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOP
echo "aar-res: $(echo "${RES[@]}" | grep -o -- '-S' | wc -l) res dirs, ${#PKGS[@]} library R packages, apk $APK"
