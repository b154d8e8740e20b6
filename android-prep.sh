#!/bin/sh
# Run by Maven in generate-sources, from the project folder, after the AARs were copied to target/aar.
# 1. unzips every AAR, and its classes.jar (and libs/*.jar) into target/classes, so they are on
#    the class path of kotlinc, javac and surefire;
# 2. links src/main/res with the res/ of every AAR using Debian's aapt (R.java + resources.ap_);
# 3. writes Robolectric's com/android/tools/test_config.properties.
set -eu
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
set --
PKGS=
for aar in $(find "$T/aar" -name '*.aar' 2>/dev/null | sort); do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  [ -d "$d/res" ] || continue
  # aapt (v1) rejects AAPT2's short form <id name="x"/>: write it as <item type="id" name="x"/>
  find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' {} +
  # ... and a format on a framework attribute (<attr format="dimension" name="android:translationX"/>) as a second definition
  find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
  # ... and an @id/ that the same layout defines further down (aapt v1 reads the file in one pass)
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  set -- "$@" -S "$d/res"
  PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
# the other R classes the code imports are made from the app's own resources
for p in $(cat r-packages.txt); do PKGS="$PKGS${PKGS:+:}$p"; done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "$@" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${PKGS:+--extra-packages "$PKGS"}
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.almefen.zhuiyin
PROPS
