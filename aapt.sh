#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:list wrote target/aars.txt.
# Puts each AAR's classes on the class path, runs aapt over app + AAR res, compiles the R classes,
# and writes the file through which Robolectric finds the manifest and the resources apk.
set -euo pipefail
T=target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/r && mkdir -p $T/aar $T/r $T/classes $T/test-classes/com/android/tools
RES=() PKGS=pl.tellezo.milk24agent i=0
while IFS=: read -r g a type v scope file; do
  d=$T/aar/$((i++))-$a; unzip -qo "$file" -d $d
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ -n "$(ls -A $d/res 2>/dev/null)" ] && RES+=(-S $d/res)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  # an R class is needed only for library packages whose code refers to it
  if unzip -p $d/classes.jar | grep -a "${pkg//.//}/R\\$" >/dev/null; then PKGS=$PKGS:$pkg; fi # no grep -q: SIGPIPE+pipefail
done < <(sed -n 's/^ *\([^ ]*:aar:[^ ]*\).*/\1/p' $T/aars.txt)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW --extra-packages $PKGS -J $T/r -F $T/resources.ap_
javac --release 8 -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.bralador.milk24agent
PROPS
