#!/usr/bin/env bash
# Compiles the app's resources and those of its AARs with Debian's aapt: R classes for every package
# that has resources, and the resource APK that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r
res=()
pkgs=()
for a in $(tr ':' ' ' < aar-classpath.txt); do
    d=aar/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qo "$a" 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
        # aapt 10 doesn't know aapt2's <id name="x"/>
        { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g'
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M ../../src/main/AndroidManifest.xml -S ../../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
