#!/usr/bin/env bash
# Runs in initialize (exec-maven-plugin), after the AARs are copied. Inputs (env): TARGET, RN_VERSION.
# React Native's Android library is served by the npm registry, not by Maven Central: the npm
# package react-native carries it under android/ in a Maven repository layout (AAR + POM).
# This fetches the package by name (npm pack; npm's own cache serves later runs), unpacks android/
# into target/react-native/ once, and puts the AAR beside the others in target/aar-files/main, so
# android-res.sh unpacks it, runs aapt over its resources and writes its R class like any AAR's.
# Its POM's dependencies (fresco, soloader, fbjni, ...) are declared in pom.xml from Maven Central:
# a Maven dependency on a repository that this step fills could not be resolved before it runs.
set -euo pipefail
: "${TARGET:?}" "${RN_VERSION:?}"
DIR="$TARGET/react-native"
AAR="$DIR/package/android/com/facebook/react/react-native/$RN_VERSION/react-native-$RN_VERSION.aar"
if [ ! -f "$AAR" ]; then
  command -v npm >/dev/null || { echo "npm missing: apt-get install -y npm" >&2; exit 1; }
  mkdir -p "$DIR"
  TGZ="$DIR/react-native-$RN_VERSION.tgz"
  [ -f "$TGZ" ] || (cd "$DIR" && npm pack --silent --prefer-offline "react-native@$RN_VERSION" >/dev/null)
  tar xzf "$TGZ" -C "$DIR" package/android
fi
mkdir -p "$TARGET/aar-files/main"
cp "$AAR" "$TARGET/aar-files/main/com.facebook.react.react-native-$RN_VERSION.aar"
echo "react-native: $RN_VERSION from npm"
