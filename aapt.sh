#!/bin/sh
# Run by exec-maven-plugin at generate-sources (cwd = project dir), right after
# maven-dependency-plugin copied every .aar of the build to target/aars/<scope>/.
# 1. unzip each aar; its classes.jar (+ libs/*.jar) go to target/classes
#    (target/test-classes for test-scope aars such as androidx.test:monitor)
# 2. aapt: app res + all aar res -> target/app.ap_ and one R.java per package
# 3. tell Robolectric where the manifest and the resource apk are
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $GEN

unz() { # $1 zip file, $2 dest dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qqo "$1" -d "$2"
  else z=$(cd "$(dirname "$1")" && pwd)/$(basename "$1"); (cd "$2" && jar xf "$z"); fi
}

RES=""; PKGS="com.pridatec.mclibrary"
for aar in $T/aars/*/*.aar; do
  d=${aar%.aar}
  unz "$aar" "$d"
  case "$aar" in $T/aars/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" $out; fi
  done
  if [ $out = $T/test-classes ]; then continue; fi
  if [ -d "$d/res" ]; then
    # aapt2-only shorthand <id name="x"/> -> aapt v1 <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
    RES="$RES -S $d/res"
  fi
  # an R class for every aar whose R.txt is non-empty (its code may use R)
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
PKGS=$(echo "$PKGS" | tr ':' '\n' | sort -u | paste -sd: -)

# App res first (it wins); the aar res dirs are overlays (--auto-add-overlay).
# --extra-packages: the same R (same ids) for com.pridatec.mclibrary and every aar package.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I $FW -J $GEN --extra-packages "$PKGS" -F $T/app.ap_

# Robolectric reads /com/android/tools/test_config.properties from the test classpath.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.pridatec.tiyu
PROPS
