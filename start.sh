#!/usr/bin/env bash
# The start: boots the app under Robolectric, opens a screen and prints what it shows (README).
set -e
cd "$(dirname "$0")"
seed=""
args=()
while [ $# -gt 0 ]; do
    if [ "$1" = "--seed" ]; then seed="$(realpath "$2")"; shift 2; continue; fi
    args+=("$1"); shift
done
if [ ! -f target/classpath.txt ] || [ -n "$(find src stubs build pom.xml -newer target/classpath.txt -print -quit)" ]; then
    mvn -q -B -DskipTests test-compile
fi
joined=$(printf '%s\001' "${args[@]}")
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dmaven.repo.local="${MAVEN_REPO:-$HOME/.m2/repository}" \
    -Dtange.seed="$seed" -Dstart.args="$joined" ${START_LOG:+-Dstart.log=1} \
    -cp "$(cat target/classpath.txt)" org.junit.runner.JUnitCore com.veltezo.zhsl.app.start.Start
