#!/bin/bash
# Unpacks the AARs that Maven copied (their classes and resources) and makes R and the
# resource package with aapt, as the Android build would.
set -e
T=target
unpack() { # $1 aar, $2 folder for its res/, $3 classes folder
  mkdir -p "$2" "$3"
  unzip -qo "$1" 'res/*' R.txt classes.jar -d "$2" 2>/dev/null || [ $? -eq 11 ]
  if [ -f "$2/classes.jar" ]; then unzip -qo "$2/classes.jar" -d "$3" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
}
RES=() PKGS=()
for aar in $T/aars/main/*.aar; do
  d=$T/aars/unpacked/$(basename "$aar" .aar)
  unpack "$aar" "$d" $T/classes
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)")
  fi
done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/aars/unpacked/test-$(basename "$aar" .aar)" $T/test-classes
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
