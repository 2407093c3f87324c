#!/usr/bin/env bash
# Build step (initialize): unpacks the AARs onto the class path and copies the sources the build compiles
# (src/main/java less build/not-compiled.txt, plus the stand-ins in stubs/) into target/src.
set -euo pipefail
t=target
rm -rf "$t/android/aar" "$t/src" "$t/test-src" "$t/classes" "$t/test-classes"
mkdir -p "$t/android/aar" "$t/classes" "$t/test-classes" "$t/src" "$t/test-src"
manifests=()
unpack() { # $1 folder of AARs, $2 classes folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$t/android/aar/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
    if [ "$2" = "$t/classes" ] && [ -f "$d/AndroidManifest.xml" ]; then manifests+=("$d/AndroidManifest.xml"); fi
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"
(IFS=:; echo "aar.manifests=${manifests[*]}") > "$t/android/aars.properties"

# a test of a part still listed waits with it: the list names it too
copy() { # $1 source folder, $2 target folder
  [ -d "$1" ] || return 0
  (cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') \
    | { grep -vxF -f <(grep -v '^#' build/not-compiled.txt) || true; } \
    | (cd "$1" && xargs -r cp --parents --preserve=timestamps -t "$OLDPWD/$2")
}
copy src/main/java "$t/src"
copy src/test/java "$t/test-src"
if [ -d stubs/src/main/java ]; then cp -r --preserve=timestamps stubs/src/main/java/. "$t/src/"; fi
