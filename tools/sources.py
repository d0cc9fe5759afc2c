#!/usr/bin/env python3
"""Links the sources the build compiles into one tree (the pom's app.sources): src/main/java and
stubs/, less the files named in build-excluded.txt (paths relative to the project, '#' comments).
usage: sources.py <out dir>"""
import os, shutil, sys

root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
out = sys.argv[1]
excluded = set()
with open(os.path.join(root, 'build-excluded.txt')) as f:
    for line in f:
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
n = 0
for base in ('src/main/java', 'stubs'):
    for d, _, files in os.walk(os.path.join(root, base)):
        for fn in files:
            if not fn.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, fn), root)
            if rel in excluded:
                continue
            dst = os.path.join(out, base.replace('/', '_'), os.path.relpath(os.path.join(d, fn), os.path.join(root, base)))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(root, rel), dst)
            n += 1
print(f'sources: {n} files compiled, {len(excluded)} left out (build-excluded.txt)')
