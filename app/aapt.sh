#!/bin/bash
# Compiles src/main/AndroidManifest.xml and src/main/res, with the res/ of every AAR (unpacked by
# libs/unpack.sh), into one resource table with Debian's aapt: R.java for the app's package and each
# other R package the code or a library names, the resource package Robolectric loads, and the
# test_config.properties that points Robolectric at it.
set -e
root=$1
target=$2
libres=$root/libs/target/aar-res
gen=$target/generated-sources/r
manifest=$root/src/main/AndroidManifest.xml
apk=$target/resources.ap_
args=(-S "$root/src/main/res")
for d in "$libres"/*/res; do args+=(-S "$d"); done
packages=live.bunch.unicorn:live.bunch.palette:live.bunch.overlay:live.bunch.network:io.getstream.chat.android.ui:com.karumi.dexter
for p in $(sort -u "$libres/packages.txt"); do packages=$packages:$p; done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$manifest" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -F "$apk"
# android:lStar (API 31) is not in that framework: the libraries reading it get lStar's index.
find "$gen" -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_resources=$root/src/main/res
android_resource_apk=$apk
android_custom_package=live.bunch.group.video.chat.party.games
PROPS
