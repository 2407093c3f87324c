#!/usr/bin/env bash
# Build step (generate-sources): Debian's aapt packs the app's and the AARs' resources into
# target/android/resources.apk and writes R; each library package gets an R whose classes extend the app's.
set -euo pipefail
t=target
gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
# aapt1 refuses a format on attributes of the android: namespace
for v in "$t"/android/aar/*constraintlayout*/res/values/values.xml; do
  if [ -e "$v" ]; then sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' "$v"; fi
done
res=(-S src/main/res)
for d in "$t"/android/aar/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$t/android/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" -J "$gen" -F "$t/android/resources.apk"
app="$gen/com/main/gopuff/R.java"
sed -i 's/public static final class/public static class/' "$app"
kinds=$(sed -nE 's/^ *public static class ([a-z_]+) \{/\1/p' "$app")
# library packages: every AAR's, and those the code imports R from without an AAR
pkgs=$(for m in "$t"/android/aar/*/AndroidManifest.xml; do sed -nE 's/.*package="([^"]+)".*/\1/p' "$m" | head -1; done; cat build/r-packages.txt 2>/dev/null || true)
for p in $(echo "$pkgs" | sort -u); do
  [ "$p" = com.main.gopuff ] && continue
  f="$gen/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends com.main.gopuff.R.$k {}"; done
    echo "}"; } > "$f"
done
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/$t/android/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/android/resources.apk
android_custom_package=com.main.gopuff
EOT
