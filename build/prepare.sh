#!/usr/bin/env bash
# Before compiling: unpacks the support library's AAR classes, ViewPagerIndicator's apklib
# sources and res, then has Debian's aapt make R.java and the resource apk that Robolectric reads.
set -euo pipefail
t=target
unpack() { # aar folder, classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/aars/x/$(basename "$aar" .aar)"; mkdir -p "$d"
    (cd "$d" && jar xf "$OLDPWD/$aar" classes.jar)
    [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$d/classes.jar")
  done
  rm -rf "$2/META-INF"
}
unpack $t/aars/main $t/classes
unpack $t/aars/test $t/test-classes
rm -rf $t/apklib; mkdir -p $t/apklib
(cd $t/apklib && jar xf ../aars/viewpagerindicator.apklib src res AndroidManifest.xml)
# Its private hasDividerBeforeChildAt clashes with a hidden method of android-all's LinearLayout.
sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' $t/apklib/src/com/viewpagerindicator/IcsLinearLayout.java
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages com.viewpagerindicator \
  -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -S $t/apklib/res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
