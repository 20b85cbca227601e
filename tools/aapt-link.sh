#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), right after
# maven-dependency-plugin copied every AAR dependency (all scopes, transitive) to target/aars/.
# 1. unpacks each AAR and puts its classes.jar + libs/*.jar on the class path (unzipped into target/classes)
# 2. pins ids: tools/GenPublic.java turns the committed R.java files into <public> declarations
# 3. links app res + every AAR's res with aapt v1 -> target/resources.ap_ + R.java (target/generated-sources/aapt)
# 4. writes Robolectric's com/android/tools/test_config.properties
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
gen=$t/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen" "$t/classes" "$t/test-classes/com/android/tools"

# app res is linked from a copy that also holds the generated public.xml (ids pinned to the committed R.java files)
rm -rf "$t/app-res"; cp -r "$base/src/main/res" "$t/app-res"
# aapt v1 knows no res/navigation/: keep each graph as xml/navigation_X and alias navigation/X to it
if [ -d "$t/app-res/navigation" ]; then
  mkdir -p "$t/app-res/xml"; echo '<resources>' > "$t/app-res/values/aapt_v1_navigation.xml"
  for f in "$t"/app-res/navigation/*.xml; do n=$(basename "$f" .xml)
    mv "$f" "$t/app-res/xml/navigation_$n.xml"
    echo "<item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>" >> "$t/app-res/values/aapt_v1_navigation.xml"
  done
  echo '</resources>' >> "$t/app-res/values/aapt_v1_navigation.xml"; rmdir "$t/app-res/navigation"
fi
resdirs=(-S "$t/app-res"); pkgs=()
for a in "$t"/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  # aapt v1 gaps: no <id name=".."/> shorthand; no format= on a redeclared android: attr; no android:lStar (API 31)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    # aapt v1 rejects forward @id/ references inside layouts: declare every id the AAR's R.txt knows
    if [ -s "$d/R.txt" ]; then mkdir -p "$d/res/values"
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } \
        > "$d/res/values/aapt_v1_ids.xml"
    fi
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi  # keep META-INF/*.kotlin_module: kotlinc needs them
  done
  if [ -d "$d/res" ]; then resdirs+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then pkgs+=("$p"); fi
done
java "$base/tools/GenPublic.java" "$t/app-res/values/public.xml" "$base/src/main/java" "$base/src/main/res" "$t/aars"
# com.welmelix.widevine (a module of this app's code) reads its own R
extra=$(printf '%s\n' "${pkgs[@]}" com.welmelix.widevine | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$t/resources.ap_"

# R classes committed under src/main/java win: drop aapt's copy of them
( cd "$base/src/main/java" && find . -name R.java ) | while read -r r; do rm -f "$gen/$r"; done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
PROPS
