#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the support library AARs (copied to target/aars by the
# dependency plugin) onto the class path and compiles src/main/res with Debian's aapt into the R
# sources and the resources package that Robolectric loads through test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target

unpack() { # $1: folder of AARs, $2: folder that receives their classes
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$d/classes.jar"); fi
  done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"

res=()
for lib in appcompat-v7 support-compat coordinatorlayout; do
  res+=(-S "$t/aar/com.android.support.$lib-28.0.0/res")
done
packages=com.obrano.styleguide:android.support.v7.appcompat:android.support.compat:android.support.coreui
packages+=:android.support.coreutils:android.support.fragment:android.support.drawerlayout
packages+=:android.support.customview:android.support.coordinatorlayout:android.support.graphics.drawable
packages+=:android.support.asynclayoutinflater:android.support.loader:android.support.slidingpanelayout
packages+=:android.support.swiperefreshlayout:android.support.v7.viewpager
mkdir -p "$t/generated-sources/aapt"
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --auto-add-overlay --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dorrato.stylebook
PROPS
