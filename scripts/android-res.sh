#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs (env): BASEDIR, TARGET, FRAMEWORK_RES, EXTRA_PACKAGES, R_MODE.
#  1. puts classes.jar (+ libs/*.jar) of every unpacked AAR onto the class path:
#     main-scope AARs -> target/classes, test-scope AARs -> target/test-classes
#  2. runs aapt over src/main/res + all AAR res/ dirs (the pinned 2021-era AARs pass aapt 10 /
#     framework-res 29 as they are, except 3 one-line <id name=.../> files fixed by one sed)
#     -> binary resources target/resources.ap_ + R.txt,
#     then gen-r.py writes R.java: full R for the app package + EXTRA_PACKAGES,
#     per-library R (from each AAR's R.txt) for every AAR package.
#     R_MODE=aapt instead lets aapt write full R.java copies via --extra-packages (measured: slower)
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

AAR_MAIN="$TARGET/aar/main"; AAR_TEST="$TARGET/aar/test"
# unzip the AARs that maven-dependency-plugin:copy-dependencies put into target/aar-files/{main,test}
for scope in main test; do
  rm -rf "$TARGET/aar/$scope"; mkdir -p "$TARGET/aar/$scope"
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$TARGET/aar/$scope/$n"
    # native libraries (jni/, prefab/: OpenCV's are 270 MB) are of no use on the JVM: not unpacked
    skip=(); for d in jni prefab; do [ "$(unzip -Z1 "$f" | grep -c "^$d/")" = 0 ] || skip+=("$d/*"); done
    [ ${#skip[@]} = 0 ] || skip=(-x "${skip[@]}")
    unzip -qo "$f" "${skip[@]}" -d "$TARGET/aar/$scope/$n"
  done
done
GEN="$TARGET/generated-sources/r"
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN"

aar_dirs() { [ -d "$1" ] && find "$1" -name AndroidManifest.xml -printf '%h\n' | sort; return 0; }

extract_jars() { # $1 = aar root, $2 = destination classes dir
  local d j
  for d in $(aar_dirs "$1"); do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$2" && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null)
    done
  done
}
extract_jars "$AAR_MAIN" "$TARGET/classes"
extract_jars "$AAR_TEST" "$TARGET/test-classes"

# Resource dirs: app first (highest priority), then AARs.
RES_ARGS=(-S "$BASEDIR/src/main/res")
# the app's assets (sounds the screens play) go into the .ap_ beside the resources
ASSETS_ARG=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS_ARG=(-A "$BASEDIR/src/main/assets")
LIB_R=()   # pkg=path/R.txt of every AAR that has resources
for d in $(aar_dirs "$AAR_MAIN"); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then LIB_R+=("$pkg=$d/R.txt"); fi
done

# The only aapt2-only syntax in this AAR set: <id name="x"/> (savedstate 1.1.0, lifecycle-runtime and
# lifecycle-viewmodel 2.3.1; aapt 10: "Found tag id where item is expected"). Rewrite it in the copies.
find "$AAR_MAIN" -path '*/res/values*' -name '*.xml' -exec grep -l '<id name=' {} + 2>/dev/null \
  | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)
SYM="$TARGET/aapt-symbols"; rm -rf "$SYM" "$GEN"; mkdir -p "$SYM" "$GEN"
if [ "${R_MODE:-gen-r}" = aapt ]; then
  # every project package + every AAR package gets a full copy of R.java, written by aapt
  LIB_PKGS=$(printf '%s\n' "${LIB_R[@]}" | cut -d= -f1 | sort -u | paste -sd:)
  aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" --extra-packages "${EXTRA_PACKAGES:+$EXTRA_PACKAGES:}$LIB_PKGS" \
    -J "$GEN" --output-text-symbols "$SYM" ${ASSETS_ARG[@]+"${ASSETS_ARG[@]}"} -F "$TARGET/resources.ap_"
else
  # -J is required by -m; its R.java (app package only) is replaced by gen-r.py's output below
  aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" -J "$SYM" --output-text-symbols "$SYM" ${ASSETS_ARG[@]+"${ASSETS_ARG[@]}"} -F "$TARGET/resources.ap_"
  python3 "$BASEDIR/scripts/gen-r.py" "$SYM/R.txt" "$GEN" "$APP_PKG${EXTRA_PACKAGES:+:$EXTRA_PACKAGES}" "${LIB_R[@]}"
fi

CFG="$TARGET/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#LIB_R[@]} library R.txt, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
