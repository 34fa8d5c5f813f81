#!/bin/bash
# Compiles the app's res together with every unpacked AAR's res using Debian's aapt (v1),
# generates R.java for the library packages (NOT for the app: its R is checked in),
# and puts the AARs' classes.jar contents into target/classes.
set -euo pipefail
BASE=$1; TARGET=$2
AARS=$TARGET/aars
# unpack the AAR files that maven-dependency-plugin copied (stripVersion: <artifactId>.aar)
rm -rf "$AARS" "$TARGET/test-aars"
for f in "$TARGET"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"; done
for f in "$TARGET"/test-aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$TARGET/test-aars/$n"; unzip -qo "$f" classes.jar -d "$TARGET/test-aars/$n"; done
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$TARGET/generated-sources/aapt
APP_PKG=com.alvonor.callsmsbackup

python3 "$BASE/build/fixres.py" "$AARS"
# ratingdialog 1.0.8 is built on the old support library: rewrite its 3 support-class references to androidx
java -cp "$(cat "$TARGET/asm.cp")" "$BASE/build/Jetify.java" "$AARS/ratingdialog/classes.jar"

# libraries in priority order for aapt -S (first wins): dependents before their dependencies
ORDER="dotsindicator-release ratingdialog easypermissions lottie glide gifdecoder material appcompat appcompat-resources"
libs=()
for n in $ORDER; do [ -d "$AARS/$n" ] && libs+=("$n"); done
for d in $(ls "$AARS" | sort); do [[ " ${libs[*]} " == *" $d "* ]] || libs+=("$d"); done

# 1. classes
mkdir -p "$TARGET/classes"
for n in "${libs[@]}"; do
  for j in "$AARS/$n/classes.jar" "$AARS/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$TARGET/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
done

# 2. resources
resargs=(); pkgs=()
[ -d "$BASE/src/main/res" ] && resargs+=(-S "$BASE/src/main/res")
for n in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AARS/$n/AndroidManifest.xml" | head -1)
  # an R class is only needed for libraries that have resources (non-empty R.txt)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$AARS/$n/R.txt" ]; then pkgs+=("$pkg"); fi
  if [ -d "$AARS/$n/res" ] && [ -n "$(ls -A "$AARS/$n/res")" ]; then resargs+=(-S "$AARS/$n/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$TARGET/assets/"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${resargs[@]}" \
  -A "$TARGET/assets" \
  -J "$GEN" \
  --extra-packages "$extra" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/app.ap_"
# the app's own R is hand-written (fixed ids): drop the generated one, keep a copy for comparison
mkdir -p "$TARGET/aapt-app-R"
mv "$GEN/${APP_PKG//.//}/R.java" "$TARGET/aapt-app-R/R.java"
echo "aapt: ${#libs[@]} AARs, extra packages: $extra"
