#!/bin/bash
# Expands each AAR of target/aars: classes.jar and libs/*.jar into target/classes, res/ into
# target/aar-res/NAME/res (leaving out folders for API levels above the framework res that aapt
# compiles against, 29), and the package of its manifest into target/aar-res/packages.txt.
set -e
target=$1
stamp=$target/aar-res/.done
[ -f "$stamp" ] && [ -z "$(find "$target/aars" -newer "$stamp" -name '*.aar')" ] && exit 0
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
: > "$target/aar-res/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=$target/aar-tmp/$name
  mkdir -p "$tmp"
  (cd "$tmp" && jar xf "$aar")
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$target/aar-res/$name"
    mv "$tmp/res" "$target/aar-res/$name/res"
    find "$target/aar-res/$name/res" -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    perl "$(dirname "$0")/fix-res.pl" "$target/aar-res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$target/aar-res/packages.txt"
  fi
done
rm -rf "$target/classes/META-INF/versions" "$target/classes/module-info.class" "$target/aar-tmp"
touch "$stamp"
