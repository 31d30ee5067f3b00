#!/usr/bin/env bash
# usage: aapt-gen.sh <module-basedir> <framework-res.apk> [own extra R packages, colon separated]
# Runs Debian's aapt over the module's res/ and the unpacked AARs' res/: final-id R classes for the
# app package, every extra package and every AAR package; target/resources.ap_ and the
# test_config.properties that Robolectric reads.
set -euo pipefail
BASE=$1; FW=$2; OWN_EXTRA=${3:-}
T=$BASE/target; GEN=$T/generated-sources/r; CFG=$T/generated-test-config/com/android/tools
rm -rf "$GEN"; mkdir -p "$GEN" "$CFG"
RES_ARGS=(); PKGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
if [ -d "$T/aars" ]; then
  while IFS= read -r man; do
    d=$(dirname "$man")
    pkg=$(tr '\n' ' ' < "$man" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && PKGS+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  done < <(find "$T/aars" -name AndroidManifest.xml | sort)
fi
[ -n "$OWN_EXTRA" ] && IFS=: read -ra own <<< "$OWN_EXTRA" && PKGS+=("${own[@]}")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" ${EXTRA:+--extra-packages "$EXTRA"} -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"
APP_PKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
cat > "$CFG/test_config.properties" <<CFGEOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
CFGEOF
