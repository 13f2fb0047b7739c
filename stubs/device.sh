#!/usr/bin/env bash
# Starts the app on the stand-in device (Robolectric) against the Twitter API stand-in; actions are
# read from standard input, one a line. Usage: bash stubs/device.sh [data-file]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never test-compile < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:target/aar/test-classes:target/aar/classes:$(cat target/aar/test-jars.txt)" \
    stubs.device.Device "$@"
