#!/bin/bash
# Unpacks the AARs that Maven copied (classes into the class path, res/ into the aapt run) and makes every R with aapt.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
RES="-S src/main/res"
[ -d stubs/res ] && RES="$RES -S stubs/res"
PKGS="com.galnovex.sh.common:com.fenvilio.extend:com.keyboard.view:com.bigkoo.pickerview"
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n
  rm -rf $d; mkdir -p $d; (cd $d && jar xf ../../../$a)
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf ../../$d/classes.jar)
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
for a in $T/test-aars/*.aar; do
  [ -f $T/aars/$(basename $a) ] && continue
  d=$T/aar/test-$(basename $a .aar); rm -rf $d; mkdir -p $d; (cd $d && jar xf ../../../$a)
  [ -f $d/classes.jar ] && (cd $T/test-classes && jar xf ../../$d/classes.jar)
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.rallevio.dms \
  --extra-packages $PKGS -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.rallevio.dms
P
