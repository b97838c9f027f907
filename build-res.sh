#!/usr/bin/env bash
# The Android half of the build, run by Maven before javac: unpacks the aars that
# maven-dependency-plugin copied, makes R with Debian's aapt for the app and every library package,
# packs the resource apk that Robolectric loads, and puts the libraries' classes in target/classes.
# material-dialogs and materialprogressbar are built on the old support library: their classes
# and layouts are moved onto androidx, as Jetifier does. $1: jarjar's class path.
set -euo pipefail
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
cat > $t/jarjar.rules <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.graphics.** androidx.core.graphics.@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.util.** androidx.collection.@1
rule android.support.v7.widget.RecyclerView androidx.recyclerview.widget.RecyclerView
rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1
rule android.support.v7.widget.GridLayoutManager androidx.recyclerview.widget.GridLayoutManager
rule android.support.v7.widget.GridLayoutManager* androidx.recyclerview.widget.GridLayoutManager@1
rule android.support.v7.widget.LinearLayoutManager androidx.recyclerview.widget.LinearLayoutManager
rule android.support.v7.widget.LinearLayoutManager* androidx.recyclerview.widget.LinearLayoutManager@1
rule android.support.v7.widget.** androidx.appcompat.widget.@1
RULES
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then
    # aapt v1 does not read AAPT2's <id name="x"/>.
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g' \
      -e 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' {} +
    res+=(-S "$d/res")
  fi
  jar=$d/classes.jar
  case $a in *material-dialogs* | *materialprogressbar*)
    java -cp "$1" org.pantsbuild.jarjar.Main process $t/jarjar.rules "$jar" "$d/jetified.jar"
    jar=$d/jetified.jar ;;
  esac
  for j in "$jar" "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -qo "$j" -d $t/classes -x 'META-INF/*'
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -A src/main/assets -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=slot1.mySlotGame.com.slotwinnermachine
PROPS
