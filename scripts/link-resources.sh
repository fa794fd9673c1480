#!/usr/bin/env bash
# Links the app's resources with every AAR's res/ through Debian's aapt v1: writes the resource
# package for Robolectric, R.java for the app and each library package, puts each AAR's classes
# on the class path (target/classes) and writes Robolectric's test_config.properties.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
res=(-S "$root/src/main/res")
pkgs=()
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for d in "$out"/aars/*/; do
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v -x 'androidx.lifecycle.viewmodel.ktx' | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/qufalv.ap_" --extra-packages "$extra"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/qufalv.ap_
android_custom_package=cn.fenbevel.qufalv
PROPS
