#!/bin/sh
# Build step run by the pom (generate-sources): unpacks the AARs that the pom copied to target/aar,
# puts each one's classes.jar on the class path (target/classes; the androidx.test and tracing test
# libraries in target/test-classes) and makes R for the app and every library package, and the
# resource package Robolectric reads, with aapt.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=""
packages=""
for f in $T/aar/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  case $(basename "$d") in androidx.test.*|androidx.tracing.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    unzip -qo "$d/classes.jar" -d $out
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && [ -d "$d/res" ] && packages="$packages:$p"
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $res --extra-packages "${packages#:}" $assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
