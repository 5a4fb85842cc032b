#!/bin/bash
# Starts the stand-in phone (stubphone.Phone): the app under Robolectric against the stand-in server.
# Type commands on standard input (show, type, write, click, press, pick, swipe, enter, stroke, ring, locate, back, wait,
# reopen, quit; README.md lists them).
# Arguments are the phone's settings as Java options, e.g. -Dwechat.user=wx-openid-new (the WeChat user on the phone).
set -e
cd "$(dirname "$0")/../.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/phone.cp >&2
exec java -XX:TieredStopAtLevel=1 --add-opens=java.base/java.io=ALL-UNNAMED --add-opens=java.base/java.util=ALL-UNNAMED "$@" -cp "target/test-classes:target/classes:$(cat target/phone.cp)" stubphone.Phone
