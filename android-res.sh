#!/usr/bin/env bash
# Android part of the Maven build, without an Android SDK (needs: apt-get install -y aapt android-framework-res).
#   usage: android-res.sh <project basedir> <build dir> <app package> [application id]   (run by exec-maven-plugin)
#   R is made for the app package, the application id and every AAR package.
# in : src/main/AndroidManifest.xml, src/main/res, [src/main/assets]
#      <build>/aar-files/main/*.aar   app AARs, compile+runtime scope (maven-dependency-plugin copy-dependencies)
#      <build>/aar-files/test/*.aar   test-only AARs (androidx.test:monitor ... pulled by Robolectric)
# out: <build>/aar/<name>/                     unpacked AARs
#      <build>/classes, <build>/test-classes    contents of each AAR's classes.jar (+ libs/*.jar)
#      <build>/generated-sources/r/**/R.java    R for the app package and for every AAR package
#      <build>/app-resources.ap_                binary resources apk, loaded by Robolectric
#      <build>/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); BUILD=$(mkdir -p "$2" && cd "$2" && pwd); APP_PKG=$3; APP_ID=${4:-}
JAR=${JAR:-jar}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
shopt -s nullglob

extract() {                                                   # <zip> <dest dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}
add_classes() {                                               # <unpacked aar> <classes dir>
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}

rm -rf "$BUILD/aar"; mkdir -p "$BUILD/aar"
S_ARGS=(-S "$BASE/src/main/res")       # app res first: with aapt v1 the leftmost -S wins
PKGS=()
for f in "$BUILD"/aar-files/main/*.aar; do
  d="$BUILD/aar/$(basename "$f" .aar)"
  extract "$f" "$d"
  add_classes "$d" "$BUILD/classes"
  p=; [ -f "$d/AndroidManifest.xml" ] && p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # the old support library (emoji's and Glide's): classes only; its resources are AndroidX's under the
  # same names (they clash in aapt), so its R classes are made from those
  if [[ "$p" != android.support.* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
done
[ -n "$APP_ID" ] && [ "$APP_ID" != "$APP_PKG" ] && PKGS+=("$APP_ID")
for f in "$BUILD"/aar-files/test/*.aar; do
  d="$BUILD/aar/test/$(basename "$f" .aar)"
  extract "$f" "$d"
  add_classes "$d" "$BUILD/test-classes"
done
# androidx.test:monitor 1.8.0 ships a .kotlin_module written by a new Kotlin; kotlinc 1.7.22 crashes on it
# (InvalidProtocolBufferException: invalid tag (zero)) under -Xskip-metadata-version-check.
rm -f "$BUILD"/test-classes/META-INF/*.kotlin_module

EXTRA=$( ((${#PKGS[@]})) && printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: - || true)
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")
GEN="$BUILD/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
APK="$BUILD/app-resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK" \
  ${EXTRA:+--extra-packages "$EXTRA"}

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys
CFG="$BUILD/generated-test-resources/robolectric/com/android/tools"; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $(( ${#S_ARGS[@]} / 2 )) res dirs (app + AARs), R classes for: $APP_PKG${EXTRA:+:$EXTRA}"
