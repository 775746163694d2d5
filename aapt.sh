#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied (their
# classes into target/classes, or target/test-classes for test-scope ones) and makes R for the app
# and for every AAR's package, and the resources apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for scope in main test; do
  classes=classes; [ $scope = test ] && classes=test-classes
  mkdir -p $classes
  for aar in aar/$scope/*.aar; do
    dir=aar/$scope/$(basename "$aar" .aar)
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
    [ $scope = main ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.apk
