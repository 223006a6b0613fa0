#!/usr/bin/env bash
# Build step run by Maven (generate-test-resources): makes the stand-in server's certificate with keytool,
# for every host in stubs/hosts, and a trust store holding it for the app's side.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
ks=$base/target/stub-server.jks
ts=$base/target/stub-trust.jks
[ -f "$ts" ] && [ "$ts" -nt "$base/stubs/hosts" ] && exit 0
rm -f "$ks" "$ts"
san=$(awk '!/^#/ && NF>1 {printf "%sdns:%s", (n++ ? "," : ""), $2}' "$base/stubs/hosts")
keytool -genkeypair -keystore "$ks" -storepass changeit -keypass changeit -alias stub -keyalg RSA -keysize 2048 \
  -validity 3650 -dname "CN=stand-in server" -ext "SAN=$san,ip:127.0.0.1" -noprompt >/dev/null
keytool -exportcert -keystore "$ks" -storepass changeit -alias stub -file "$base/target/stub.cer" >/dev/null
keytool -importcert -keystore "$ts" -storepass changeit -alias stub -file "$base/target/stub.cer" -noprompt >/dev/null
