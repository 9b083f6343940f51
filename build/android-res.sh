#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and makes R and the resources .ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/native $T/classes $T/test-classes $T/generated-sources/r $T/assets
unpack() { # aar, classes folder
  local n; n=$(basename "$1" .aar)
  mkdir -p $T/aar/$n && unzip -qo "$1" -d $T/aar/$n
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
  done
  return 0
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do [ -f $T/aars/$(basename "$a") ] || unpack "$a" $T/test-classes; done
# aapt 1 can't read two aapt2-only forms found in AAR resources
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
res=(-S src/main/res); pkgs=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A $T/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
