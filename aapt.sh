# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes (androidx.test's to target/test-classes), and aapt compiles the app's resources
# with theirs into target/resources.ap_ and the R classes into target/generated-sources/r.
set -e
cd target
rm -rf aar-x generated-sources/r && mkdir -p aar-x classes test-classes generated-sources/r
res=() pkgs=()
for f in aar/*.aar; do
  d=aar-x/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  out=classes; case $d in aar-x/androidx.test.*) out=test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = classes ] || continue
  [ -f "$d"/res/values/values.xml ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d"/res/values/values.xml
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -A ../src/main/assets -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F resources.ap_
