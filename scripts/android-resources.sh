#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml).
# Unpacks the resolved AARs and the pull-to-refresh apklib, puts their classes into
# target/aar/ext/aar-classes.jar (compile) and target/aar/test-aar-classes.jar (test only),
# runs Debian's aapt over the app's, the stand-ins' and the libraries' res to make R for the
# app and each library package and the resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"
target="$2"
aar="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
config="$target/generated-test-resources/robolectric/com/android/tools"

# Skip when nothing that goes in has changed: a new R forces a full recompile.
stamp=$( { cat "$aar/compile.txt" "$aar/test.txt" "$0" "$base/src/main/AndroidManifest.xml";
           find "$base/src/main/res" "$base/stubs/res" "$base/src/main/assets" -type f 2>/dev/null | sort | xargs -r sha1sum; } | sha1sum | cut -d' ' -f1)
if [ -f "$aar/stamp" ] && [ "$(cat "$aar/stamp")" = "$stamp" ] && [ -f "$config/test_config.properties" ]; then
    exit 0
fi

rm -rf "$aar/unpacked" "$aar/ext" "$aar/pulltorefresh" "$gen" "$aar/classes" "$aar/test-classes"
mkdir -p "$aar/unpacked" "$aar/ext" "$gen" "$config" "$aar/classes" "$aar/test-classes"

list() { tr ':' '\n' < "$1"; echo; }

res_args=()
packages=()
n=0
while IFS= read -r file; do
    [ -n "$file" ] || continue
    case "$file" in
        *.apklib)
            mkdir -p "$aar/pulltorefresh"
            unzip -qo "$file" -d "$aar/pulltorefresh"
            # PullToRefreshWebView uses android.util.FloatMath, gone since API 23
            rm -f "$aar/pulltorefresh/src/com/handmark/pulltorefresh/library/PullToRefreshWebView.java" \
                  "$aar/pulltorefresh/src/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java"
            res_args+=(-S "$aar/pulltorefresh/res")
            packages+=(com.handmark.pulltorefresh.library)
            continue;;
    esac
    n=$((n + 1))
    dir="$aar/unpacked/$n"
    mkdir -p "$dir"
    unzip -qo "$file" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$aar/classes" && unzip -qo "$jar" -x "META-INF/*" 2>/dev/null || true)
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done < <(list "$aar/compile.txt")

# AARs that only the tests need (androidx.test monitor and the like)
while IFS= read -r file; do
    [ -n "$file" ] || continue
    grep -qF "$file" "$aar/compile.txt" && continue
    n=$((n + 1))
    dir="$aar/unpacked/$n"
    mkdir -p "$dir"
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && (cd "$aar/test-classes" && unzip -qo "$dir/classes.jar" -x "META-INF/*" 2>/dev/null || true)
done < <(list "$aar/test.txt")

jar cf "$aar/ext/aar-classes.jar" -C "$aar/classes" .
jar cf "$aar/test-aar-classes.jar" -C "$aar/test-classes" .

app_res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && app_res+=(-S "$base/stubs/res")
# Robolectric reads the assets from the resource apk.
[ -d "$base/src/main/assets" ] && app_res+=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$aar/r-gen" && mkdir -p "$aar/r-gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${app_res[@]}" "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$aar/r-gen" -F "$aar/resources.ap_"
# The project keeps its own Manifest.java: take only the R classes.
(cd "$aar/r-gen" && find . -name R.java | while read -r r; do mkdir -p "$gen/$(dirname "$r")"; cp "$r" "$gen/$r"; done)

assets="$base/src/main/assets"
mkdir -p "$aar/assets"
[ -d "$assets" ] || assets="$aar/assets"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$aar/resources.ap_
android_custom_package=com.cyvevel.panto_cqqg
PROPS
echo "$stamp" > "$aar/stamp"
