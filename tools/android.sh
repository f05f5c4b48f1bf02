#!/usr/bin/env bash
# The Android build steps Maven can't do, run in generate-sources (see pom.xml):
# 1. unpack each AAR's classes onto the class path (target/classes, test AARs to test-classes);
# 2. compile every AAR's res/ and src/main/res with Debian's aapt2 and link them against the
#    framework (API 29) into target/resources.apk, keeping the ids of the committed R.java;
#    the R classes of the library packages come from the same link.
# Usage: tools/android.sh <build dir>
set -euo pipefail
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
app=com.privero.ccn_vpn
work=$out/android
mkdir -p "$work" "$out/classes" "$out/test-classes"

# Unpacks one AAR (skipped when done before); prints its package if it has resources.
unpack() {
    local aar=$1 classes=$2 dir
    dir=$work/$(basename "$aar" .aar)
    if [ ! -f "$dir/done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir/aar"
        for jar in "$dir"/aar/classes.jar "$dir"/aar/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' \
                'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class' 2> /dev/null || true
        done
        # GoBackend loads a native library; stubs/ holds its stand-in under the same name.
        rm -f "$classes"/com/wireguard/android/backend/GoBackend*.class
        if [ -d "$dir/aar/res" ] && [ -n "$(ls -A "$dir/aar/res")" ]; then
            # API 29's aapt2 knows no <macro> (inlined here) and no colours of API 31 and up.
            rm -rf "$dir"/aar/res/*-v3[1-9] "$dir"/aar/res/*-v3[1-9]-*
            local values=$dir/aar/res/values/values.xml
            if grep -q '<macro ' "$values" 2>/dev/null; then
                perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' "$values" > "$dir/macros"
                perl -0 -i -pe 's/<macro name="[^"]+">[^<]*<\/macro>\s*//g' "$values"
                grep -rl '@macro/' "$dir/aar/res" | xargs perl -i -pe 'BEGIN { open(M, "<", shift @ARGV);
                    %m = map { chomp; split /\t/ } <M> } s/\@macro\/([\w.]+)/$m{$1}/g' "$dir/macros"
            fi
            aapt2 compile --dir "$dir/aar/res" -o "$dir/res.zip"
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/aar/AndroidManifest.xml" | head -1 > "$dir/package"
        fi
        touch "$dir/done"
    fi
    [ -f "$dir/package" ] && cat "$dir/package"
    return 0
}

packages=()
libs=()
for aar in "$out"/aars/main/*.aar; do
    pkg=$(unpack "$aar" "$out/classes")
    if [ -n "$pkg" ]; then
        packages+=("$pkg")
        libs+=(-R "$work/$(basename "$aar" .aar)/res.zip")
    fi
done
for aar in "$out"/aars/test/*.aar; do
    unpack "$aar" "$out/test-classes" > /dev/null
done

# android:lStar (API 31) is missing from API 29's framework: a tiny "android" package adds it.
if [ ! -f "$work/lstar.apk" ]; then
    mkdir -p "$work/lstar/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
        > "$work/lstar/AndroidManifest.xml"
    cat > "$work/lstar/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
    aapt package -f -x -M "$work/lstar/AndroidManifest.xml" -S "$work/lstar/res" \
        -I "$framework" -F "$work/lstar.apk"
fi

# Stable ids from the committed R.java (style names there use "_" for ".").
r=src/main/java/com/privero/ccn_vpn/R.java
awk -v app=$app '
    /static final class/ { type = $5 }
    /public static final int [A-Za-z0-9_]+ = 0x/ && type != "styleable" {
        name = $5; if (type == "style") gsub(/_/, ".", name)
        sub(/;/, "", $7); print app ":" type "/" name " = " $7
    }' $r > "$work/stable-ids.txt"

rm -f "$work/app.zip"
aapt2 compile --dir src/main/res -o "$work/app.zip"
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt2 link -I "$framework" -I "$work/lstar.apk" --manifest src/main/AndroidManifest.xml \
    -o "$out/resources.apk" --java "$out/generated-sources/r" --auto-add-overlay \
    --stable-ids "$work/stable-ids.txt" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" -R "$work/app.zip"
# The app's own R is the committed one.
rm "$out/generated-sources/r/${app//.//}/R.java"

mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$out" && pwd)/resources.apk
android_custom_package=$app
PROPS

