#!/usr/bin/env bash
# Puts the .aar dependencies that maven-dependency-plugin copied into target/aars (main) and
# target/test-aars (tests) on the classpath, then runs Debian's aapt: com.rp.dlplayv1.R, the R
# classes of the libraries, and the resources package Robolectric reads.
set -e
t=target
res=; pkgs=
for kind in aars:classes test-aars:test-classes; do
  src=${kind%%:*}; dest=$t/${kind##*:}
  mkdir -p "$dest"
  for a in "$t/$src"/*.aar; do
    [ -e "$a" ] || continue
    d=$t/unpacked/$(basename "$a" .aar)
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*'
    done
    if [ "$src" = aars ] && [ -d "$d/res" ]; then
      res="$res -S $d/res"
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
mkdir -p $t/generated-sources/r $t/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  ${pkgs:+--extra-packages ${pkgs#:}} -J $t/generated-sources/r -F $t/aapt/resources.ap_
