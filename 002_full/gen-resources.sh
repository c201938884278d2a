#!/bin/bash
# Links the manifest and res/ with the AARs' res/ (Debian aapt v1 against the API 29 framework-res.apk) into
# target/resources.ap_, writes R.java for the program, its base and lite packages and every AAR package, and the
# test_config.properties through which Robolectric loads that resource package.
set -e
module="$(cd "$(dirname "$0")" && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
aars="$module/../android-deps/target/aars"
target="$module/target"
res_args=(-S "$module/src/main/res")
packages="com.pribelia.base.chat:com.pribelia.lite"
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/assets" "$target/test-classes/com/android/tools"
for dir in "$aars"/*/; do if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/assets/"; fi; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$module/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -A "$target/assets" -F "$target/resources.ap_" -J "$target/generated-sources/r" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$module/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.pribelia.full
PROPS
echo "gen-resources: linked $(( ${#res_args[@]} / 2 )) res dirs, $(find "$target/generated-sources/r" -name R.java | wc -l) R classes"
