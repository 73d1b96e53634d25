#!/usr/bin/env python3
"""Mirror src/main/java into target/sources/main as symlinks, leaving out the files that
README.md lists under "Files left out of the build" (lines "- `src/main/java/...`").

usage: mirror-sources.py BASEDIR TARGET
Both compilers read the mirror, so a path in an error maps one to one back to src/main/java.
"""
import os, re, shutil, sys

base, target = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
out = os.path.join(target, 'sources', 'main')
readme = open(os.path.join(base, 'README.md'), encoding='utf-8').read()
section = readme.split('## Files left out of the build', 1)[1].split('\n## ', 1)[0]
left_out = set(re.findall(r'^- `src/main/java/([^`]+)`', section, re.M))
missing = [p for p in left_out if not os.path.isfile(os.path.join(src, p))]
if missing:
    sys.exit('README lists files that do not exist: ' + ', '.join(sorted(missing)))
shutil.rmtree(out, ignore_errors=True)
count = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel in left_out:
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(root, name), dest)
        count += 1
print(f'mirror-sources: {count} files in the build, {len(left_out)} left out')
