#!/usr/bin/env bash
# Run by pom.xml (generate-sources) in target/, after the AARs were copied to target/aar.
# Unpacks each AAR, puts its classes in target/classes, and makes with one aapt run the R classes
# of the app and of every AAR (target/r-gen) and the resource package that Robolectric reads.
# Usage: resources.sh <framework-res.apk> <project dir>
set -eu
frameworkRes=$1
project=$2
rm -rf aar-unpacked r-gen
mkdir -p aar-unpacked r-gen classes
packages=''
libraryRes=()
for aar in aar/*.aar; do
    dir=aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then
        # Debian's aapt rejects the <id name="..."/> shorthand.
        find "$dir/res" -path '*values*' -name '*.xml' \
            -exec sed -i -E 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' {} +
        libraryRes+=(-S "$dir/res")
        packages=$packages:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
# The app's own res comes first, so it wins.
aapt package -f -m --auto-add-overlay -I "$frameworkRes" -M "$project/src/main/AndroidManifest.xml" \
    -S "$project/src/main/res" "${libraryRes[@]}" --extra-packages "${packages#:}" -J r-gen -F resources.ap_
