#!/usr/bin/env bash
# Links the app's resources with Debian's aapt (apt packages: aapt android-framework-res):
#   - R.java for the app package AND for every AAR's package (--extra-packages), same ids,
#   - a resources APK (resources.arsc + binary AndroidManifest.xml) that Robolectric loads
#     through com/android/tools/test_config.properties (android_resource_apk).
# AAR res/ folders are overlays: the app's own res/ (first -S) wins on a clash, and its
# res/values/public.xml pins ids (type ids included).
#
# usage: aapt-link.sh MANIFEST APP_RES_DIR AAR_ROOT WORK_DIR R_OUT_DIR APK_OUT [ASSETS_DIR]
#   AAR_ROOT: folder holding one unpacked AAR per sub-folder (android-libs/target/aar)
# env: ANDROID_FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk)
#      AAPT (default aapt)
set -euo pipefail
manifest=$1 app_res=$2 aar_root=$3 work=$4 r_out=$5 apk_out=$6 assets=${7:-}
here=$(cd "$(dirname "$0")" && pwd)
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$work" "$r_out"
mkdir -p "$work/aar" "$r_out" "$(dirname "$apk_out")"

# newer framework attrs (see tools/framework-extras) as a second, stub 'android' package
"$aapt" package -f -x -M "$here/framework-extras/AndroidManifest.xml" \
    -S "$here/framework-extras/res" -F "$work/framework-extras.apk"

args=() pkgs=()
for d in "$aar_root"/*/; do
  name=$(basename "$d")
  # aapt (v1) can't read these: Material's <macro> tags, ConstraintLayout's repeated styleable
  # attrs. Only their classes are used (type checks), so their res/ is left out.
  case "$name" in com.google.android.material.material-*|androidx.constraintlayout.constraintlayout-*) continue;; esac
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$work/aar/$name"
    # aapt2-only syntax <id name="x"/> -> <item name="x" type="id"/> that aapt (v1) reads
    grep -rlZ --include='*.xml' '<id name=' "$work/aar/$name" 2>/dev/null \
      | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'  || true
    args+=(-S "$work/aar/$name")
  fi
  # an R class for the AAR's package (its classes.jar refers to PACKAGE.R$id etc.)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# the app's own code imports its R class as app.R too
pkgs+=(app)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
[ -n "$assets" ] && [ -d "$assets" ] && args+=(-A "$assets")

log="$work/aapt.log"
if ! "$aapt" package -f -m --auto-add-overlay \
      -M "$manifest" -S "$app_res" "${args[@]}" \
      -I "$framework" -I "$work/framework-extras.apk" \
      -J "$r_out" ${extra:+--extra-packages "$extra"} -F "$apk_out" >"$log" 2>&1; then
  # aapt's own lines name the res file and line; the stub include adds 'ResourceType W' noise
  grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #01' -e '^$' "$log" >&2
  exit 1
fi
echo "aapt: $(find "$r_out" -name R.java | wc -l) R classes, $(basename "$apk_out") $(wc -c <"$apk_out") bytes"
