#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aars and target/test-aars, makes R with Debian's aapt
# for the app and every library package, writes the resource apk and the config Robolectric reads,
# and makes the backend stand-in's key pair. Run by Maven at generate-sources.
set -euo pipefail
framework_res=$1
stub_address=$2
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
for dir in aars test-aars; do
  [ -d "$target/$dir" ] || continue
  classes=$target/classes
  [ "$dir" = test-aars ] && classes=$target/test-classes
  for aar in "$target/$dir"/*.aar; do
    name=$(basename "$aar" .aar)
    out=$target/aar/$name
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      # aapt1 knows no android:lStar (API 31), which androidx.core declares, nor <id> tags
      if [ -f "$out/res/values/values.xml" ]; then
        sed -i -e '/android:lStar/d' -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
          "$out/res/values/values.xml"
      fi
    fi
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$classes" 
    for jar in "$out"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" 
    done
    if [ "$dir" = aars ]; then
      [ -d "$out/res" ] && res_args+=(-S "$out/res")
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
      [ -n "$package" ] && packages+=("$package")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# src/main/java holds Manifest.java itself
rm -f "$target/generated-sources/r/com/garterix/studentgroup/Manifest.java"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garterix.studentgroup
EOF

# the stand-in's key pair for every host name the code names, and the trust store the tests use
stub=$target/stub-server
if [ ! -f "$stub/trust.p12" ]; then
  mkdir -p "$stub"
  san=$(awk '{printf "%sdns:%s", (NR>1?",":""), $2}' stubs/server/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext "san=$san,ip:127.0.0.1" -keystore "$stub/server.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore "$stub/server.p12" -storepass changeit -file "$stub/stub.cer"
  keytool -importcert -noprompt -alias stub -file "$stub/stub.cer" -keystore "$stub/trust.p12" \
    -storetype PKCS12 -storepass changeit
fi
sed "s/^127\.0\.0\.1 /$stub_address /" stubs/server/hosts > "$stub/hosts"
