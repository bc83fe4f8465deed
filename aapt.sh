#!/usr/bin/env bash
# Links the app's resources with those of the AARs that Maven copied to target/aars: makes R for
# the app and each library package, the resource package that Robolectric loads, and puts each
# AAR's classes on the class path (target/classes).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r && mkdir -p generated-sources/r classes test-classes/com/android/tools
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
done
# Debian's aapt reads no <id name="x"/> in a library's values.
sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' aar/*/res/values/values.xml
res=() && for d in aar/*/res; do res+=(-S "$d"); done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets --auto-add-overlay --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/app.ap_
android_custom_package=messi.biography.com.biographymessi
PROPS
