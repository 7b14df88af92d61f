#!/bin/bash
# Run by the build in target/ (argument: the project's root): unpacks the support-library AARs,
# puts their classes beside the app's and the test-only ones in test-libs, and has Debian's
# aapt make R and target/resources.ap_ from the app's and the libraries' resources.
set -e
root=$1
res=""
packages=""
for aar in aars/*.aar test-aars/*.aar; do
  [ -f "$aar" ] || continue
  dir=unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  case $aar in aars/*) classes=classes ;; *) classes=test-libs ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
  [ "$classes" = classes ] || continue
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
