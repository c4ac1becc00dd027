#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aar/main/ (compile/runtime scope) or target/aar/test/ (test scope). Needs Debian's
# aapt, android-framework-res and unzip.
#  1. Explodes each AAR and extracts its classes.jar (+ libs/*.jar) into target/classes
#     (main AARs) or target/test-classes (test AARs): that is how they get on the class path.
#  2. Rewrites aapt2-only syntax in the AARs' res/ so aapt v1 accepts it.
#  3. aapt v1 links src/main/res + stubs/res (stand-in libraries' resources) + every AAR's res/
#     against Android 10's framework-res.apk:
#     R.java for the app and for each library package -> target/generated-sources/r,
#     resource APK for Robolectric -> target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

explode() { # $1: folder of copied .aar files, $2: class output folder
  mkdir -p "$2"
  rm -rf "$1"/*/                      # exploded AARs of an earlier build
  local aar dir jar
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    rm "$aar"                         # copy-dependencies copies it again next build
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode $T/aar/main $T/classes
explode $T/aar/test $T/test-classes

# aapt2-isms -> aapt v1 (edits the exploded copies only)
#  values: <id name="x"/>                          -> <item type="id" name="x"/>
#          <attr format=".." name="android:x"/>    -> <attr name="android:x"/> (no redefinition)
#          <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction" ..>
#          <attr name="android:lStar"/> (API 31)   -> <attr name="android_lStar" format="float"/>
#            (same R field name ColorStateListItem_android_lStar, so androidx.core still links)
#  other xml: "@id/x" -> "@+id/x" (aapt v1 has no forward references), android:lStar="..." dropped
#  <macro name="m">v</macro> (Material >= 1.6): @macro/m replaced by v, macro removed
#  *-v31 .. *-v39 folders removed: they use API 31+ framework names Android 10's framework lacks
VALUES=$(find $T/aar/main -path '*/res/values*/*.xml')
OTHER_XML=$(find $T/aar/main -path '*/res/*/*.xml' ! -path '*/res/values*')
grep -hoE '<macro name="[^"]+">[^<]*</macro>' $VALUES /dev/null \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s%@macro/\1([^A-Za-z0-9_]|$)%\2\\1%g#' > $T/macros.sed || true
echo $VALUES $OTHER_XML | xargs -r sed -i -E -f $T/macros.sed -e '/<macro /d'
echo $VALUES | xargs -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/s# format="[^"]*"##' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#'
echo $OTHER_XML | xargs -r sed -i -E -e 's#"@id/#"@+id/#g' -e 's# android:lStar="[^"]*"##g'
rm -rf $T/aar/main/*/res/*-v3[1-9]

res=(-S src/main/res -S stubs/res)
pkgs=(com.hjq.bar)
for dir in $T/aar/main/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  # a library with resources (non-empty R.txt) needs its own R class
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
