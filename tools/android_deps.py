#!/usr/bin/env python3
"""Pre-step for building an Android app with Maven (no Android SDK, no Gradle).

Reads android-deps.xml (a plain list of Android dependencies, usually <type>aar</type>),
resolves their whole graph the way Gradle does (highest requested version of each
groupId:artifactId wins; POM version ranges like [1.2.3] are read as 1.2.3; a dependency
declared without <type> but published as an AAR is still taken as an AAR),
downloads every artifact with Maven, unpacks each AAR and writes:

  .android-deps/pom.xml          parent POM of the app: every AAR's classes.jar (and libs/*.jar)
                                 as a system-scope dependency, every plain jar as a normal one
  .android-deps/aar/<g>/<a>/     unpacked AARs (classes.jar, libs/, res/, AndroidManifest.xml)
  .android-deps/res/<g>/<a>/     AAR res sanitized for Debian's aapt v1 (API 29 framework)
  .android-deps/aapt-libs.txt    "<package> <res dir>" per AAR with resources
  .android-deps/styleable-fixes.txt  declare-styleable android: attrs removed by the sanitizer
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
OUT = os.path.join(ROOT, '.android-deps')
M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
MVN = ['mvn', '-q', '-B']
# groups the app's pom provides itself (Kotlin stdlib must match the Kotlin compiler)
SKIP_GROUPS = ('org.jetbrains.kotlin',)
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29  # Debian's framework-res.apk is Android 10
EXCLUDE = set()  # g:a never taken (android-deps.xml property android.exclude)

def vkey(v):
    """Version order: numbers compared numerically; 1.7.0-beta01 < 1.7.0 < 1.7.1."""
    m = re.match(r'^([0-9.]*)(.*)$', v)
    nums = [int(x) for x in m.group(1).split('.') if x.isdigit()]
    while nums and nums[-1] == 0: nums.pop()
    return (nums, 0 if m.group(2) else 1, m.group(2))

def clean_version(v):
    v = v.strip()
    if v and v[0] in '[(':
        m = re.match(r'[\[(]\s*([^,\])]*)', v)
        v = m.group(1).strip() if m else v
    return v

def path_of(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')

def t(el, name):
    x = el.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    """-> {'packaging', 'deps': [(g,a,v,type)], 'simple'}; simple=False when a dependency's version
    cannot be read from this POM alone (then Maven resolves that artifact's dependencies itself)."""
    p = path_of(g, a, v, 'pom')
    if not os.path.exists(p): return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g}
    pr = root.find(NS + 'properties')
    for x in (pr if pr is not None else []):
        props[x.tag.replace(NS, '')] = (x.text or '').strip()
    interp = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    info = {'packaging': t(root, 'packaging') or 'jar', 'deps': [], 'simple': True}
    deps = root.find(NS + 'dependencies')
    for d in (deps if deps is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (t(d, 'optional') == 'true'): continue
        dv = interp(t(d, 'version'))
        if dv is None or '${' in dv: info['simple'] = False; continue
        info['deps'].append((interp(t(d, 'groupId')), t(d, 'artifactId'), clean_version(dv), t(d, 'type') or 'jar'))
    return info

def mvn_fetch(coords, what):
    """Download artifacts with Maven: coords = [(g,a,v,type)], type 'pom' fetches just the POM."""
    if not coords: return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{ty}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>\n' for g, a, v, ty in sorted(coords))
    pom = os.path.join(OUT, f'fetch-{what}.xml')
    with open(pom, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.android</groupId><artifactId>fetch</artifactId><version>1</version>'
                f'<packaging>pom</packaging><dependencies>\n{deps}</dependencies></project>\n')
    # missing artifacts make this fail; whatever exists is still downloaded, callers check files
    subprocess.run(MVN + ['-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def resolve(direct, forced):
    """direct: [(g,a,v,type,scope)] -> {(g,a): (v, scope, pominfo)}.
    Gradle-like: the highest version requested anywhere in the graph wins; forced = {(g,a): v}
    (android-deps.xml's dependencyManagement; artifactId * = every artifact of the group, like
    Gradle's version alignment of androidx groups) overrides that."""
    selected, unavailable = {}, set()
    while True:
        want, scope_of, seen = {}, {}, set()
        stack = [((g, a), v, s) for g, a, v, ty, s in direct]
        while stack:
            ga, v, s = stack.pop()
            if ga[0] in SKIP_GROUPS or ':'.join(ga) in EXCLUDE: continue
            if ga not in want or vkey(v) > vkey(want[ga]): want[ga] = v
            sv = forced.get(ga) or forced.get((ga[0], '*')) or max(selected.get(ga, v), v, key=vkey)
            scope_of[ga] = 'compile' if 'compile' in (s, scope_of.get(ga)) else 'test'
            key = (ga, sv, scope_of[ga])
            if key in seen: continue
            seen.add(key)
            info = read_pom(ga[0], ga[1], sv)
            if info is None: continue   # POM not fetched yet
            if not info['simple'] and info['packaging'] == 'aar':
                print(f'warning: {ga[0]}:{ga[1]}:{sv}: some dependencies of this AAR have no readable version', file=sys.stderr)
            for dg, da, dv, dty in info['deps']:
                stack.append(((dg, da), dv, scope_of[ga]))
        new = {ga: forced.get(ga) or forced.get((ga[0], '*')) or v for ga, v in want.items()}
        missing = {(g, a, v, 'pom') for (g, a), v in new.items()
                   if not os.path.exists(path_of(g, a, v, 'pom')) and (g, a, v, 'pom') not in unavailable}
        if missing:
            mvn_fetch(missing, 'poms')
            unavailable |= {m for m in missing if not os.path.exists(path_of(*m[:3], 'pom'))}
            selected = new
            continue
        if new == selected:
            still = [(g, a, v) for (g, a), v in new.items() if (g, a, v, 'pom') in unavailable]
            if still:
                sys.exit('POM not found (pin a served version in the dependencyManagement of android-deps.xml): '
                         + ', '.join(':'.join(m) for m in sorted(still)))
            return {ga: (v, scope_of[ga], read_pom(ga[0], ga[1], v)) for ga, v in new.items()}
        selected = new

def android_names():
    """Names of the resources of Debian's framework-res.apk: {'attr': {...}, 'color': {...}, ...}."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_RES], capture_output=True, text=True).stdout
    names = {}
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:([a-zA-Z\-]+)/([^:]+):', out):
        names.setdefault(m.group(1), set()).add(m.group(2))
    return names

ANDROID_REF = re.compile(r'^[@?]\+?(\*?android:)([a-zA-Z\-]+/)?([A-Za-z0-9_.]+)$')
def ref_ok(value, names):
    """False if value references an android: resource unknown to the API-29 framework."""
    m = ANDROID_REF.match((value or '').strip())
    if not m: return True
    typ = (m.group(2) or 'attr/')[:-1]
    if value.strip().startswith('?'): typ = typ if m.group(2) else 'attr'
    return m.group(3).replace('.', '_') in names.get(typ, set()) or m.group(3) in names.get(typ, set())

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
def too_new(dirname):
    m = re.search(r'-v(\d+)(?:$|-)', dirname)
    return bool(m and int(m.group(1)) > MAX_API)

def sanitize_res(src, dst, names, fixes, pkg):
    """Copy an AAR res/ for aapt v1: drop -vNN folders above API 29, drop android: attributes
    and references the API-29 framework does not have."""
    attrs = names.get('attr', set())
    ET.register_namespace('android', ANDROID_NS)
    # aapt v1 does not know <macro>: expand @macro/name where it is used, drop the definitions
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values') and not too_new(d):
            for fn in os.listdir(os.path.join(src, d)):
                if fn.endswith('.xml'):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(src, d, fn), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()
    def expand(text):
        for _ in range(5):
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for d in sorted(os.listdir(src)):
        if too_new(d): continue
        for fn in os.listdir(os.path.join(src, d)):
            s = os.path.join(src, d, fn); o = os.path.join(dst, d, fn)
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if not fn.endswith('.xml'):
                shutil.copyfile(s, o); continue
            text = expand(open(s, encoding='utf-8').read())
            if d.startswith('values'):
                text = sanitize_values(text, attrs, names, fixes, pkg)
            else:
                # attributes android:foo="..." unknown to the framework, or valued with unknown refs
                def attr_fix(m):
                    name, val = m.group(1), m.group(3)
                    if name not in attrs or not ref_ok(val, names): return ''
                    return m.group(0)
                text = re.sub(r'\s+android:([A-Za-z_]+)\s*=\s*(["\'])(.*?)\2', attr_fix, text, flags=re.S)
                text = text.replace('"@id/', '"@+id/')  # aapt v1 wants ids declared before use
            open(o, 'w', encoding='utf-8').write(text)

def sanitize_values(text, attrs, names, fixes, pkg):
    # aapt v1 takes a fraction only as an <item> that says so
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # aapt v1 does not know <id name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    # declare-styleable: <attr name="android:foo" format=".."/> -> format dropped (aapt v1: "already
    # defined"); android attrs the API-29 framework lacks are removed (recorded: R.java gets patched)
    def styleable(m):
        body = m.group(2)
        def one(a):
            n = re.search(r'name="android:([A-Za-z_]+)"', a.group(0)).group(1)
            if n in attrs: return f'<attr name="android:{n}"/>'
            fixes.append(f'{m.group(1)} {n}')
            return ''
        body = re.sub(r'<attr\s[^>]*name="android:[A-Za-z_]+"[^>]*?(?:/>|>\s*</attr>)', one, body)
        return f'<declare-styleable name="{m.group(1)}">{body}</declare-styleable>'
    text = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, text, flags=re.S)
    # style items that set an unknown android: attr, or use an unknown android: value
    def item(m):
        n = re.search(r'name="([^"]+)"', m.group(1))
        if n and n.group(1).startswith('android:') and n.group(1)[8:] not in attrs: return ''
        if not ref_ok(m.group(2), names): return ''
        return m.group(0)
    text = re.sub(r'<item\s+([^>]*?)>(.*?)</item>', item, text, flags=re.S)
    # other values that point at unknown android resources: make them empty/neutral
    def plain(m):
        if ref_ok(m.group(3), names): return m.group(0)
        neutral = {'color': '#00000000', 'dimen': '0dp', 'bool': 'false', 'integer': '0'}.get(m.group(1), '')
        return f'<{m.group(1)}{m.group(2)}>{neutral}</{m.group(1)}>'
    text = re.sub(r'<(color|dimen|bool|integer|string|drawable)(\s[^>]*)>([^<]*)</\1>', plain, text)
    return text

def main():
    os.makedirs(OUT, exist_ok=True)
    root = ET.parse(os.path.join(ROOT, 'android-deps.xml')).getroot()
    direct = []
    for d in root.find(NS + 'dependencies'):
        direct.append((t(d, 'groupId'), t(d, 'artifactId'), t(d, 'version'), t(d, 'type') or 'jar',
                       'test' if t(d, 'scope') == 'test' else 'compile'))
    pr = root.find(NS + 'properties')
    ex = pr.find(NS + 'android.exclude') if pr is not None else None
    EXCLUDE.update(x.strip() for x in (ex.text or '').replace('\n', ',').split(',') if x.strip()) if ex is not None else None
    forced = {}
    dm = root.find(NS + 'dependencyManagement')
    for d in (dm.find(NS + 'dependencies') if dm is not None else []):
        forced[(t(d, 'groupId'), t(d, 'artifactId'))] = t(d, 'version')
    graph = resolve(direct, forced)
    # download the artifacts: AAR for packaging aar, jar otherwise, nothing for pom
    fetch = []
    for (g, a), (v, s, info) in graph.items():
        if info['packaging'] == 'aar': fetch.append((g, a, v, 'aar'))
    mvn_fetch([f for f in fetch if not os.path.exists(path_of(*f[:3], 'aar'))], 'aars')

    names = android_names()
    shutil.rmtree(os.path.join(OUT, 'aar'), ignore_errors=True)
    shutil.rmtree(os.path.join(OUT, 'res'), ignore_errors=True)
    sysdeps, jardeps, libs, fixes = [], [], [], []
    for (g, a), (v, s, info) in sorted(graph.items()):
        if info['packaging'] == 'pom': continue
        if info['packaging'] != 'aar':
            jardeps.append((g, a, v, s, info['simple'])); continue
        aar = path_of(g, a, v, 'aar')
        if not os.path.exists(aar): sys.exit(f'AAR not downloaded: {g}:{a}:{v}')
        dst = os.path.join(OUT, 'aar', g, a)
        with zipfile.ZipFile(aar) as z: z.extractall(dst)
        for jar in ['classes.jar'] + sorted('libs/' + x for x in (os.listdir(os.path.join(dst, 'libs'))
                                                                   if os.path.isdir(os.path.join(dst, 'libs')) else [])):
            if os.path.exists(os.path.join(dst, jar)):
                sysdeps.append((g, a + ('' if jar == 'classes.jar' else '-' + os.path.basename(jar)[:-4]), v,
                                os.path.join(dst, jar)))
        res = os.path.join(dst, 'res')
        if os.path.isdir(res) and os.listdir(res):
            pkg = ET.parse(os.path.join(dst, 'AndroidManifest.xml')).getroot().get('package')
            sres = os.path.join(OUT, 'res', g, a)
            sanitize_res(res, sres, names, fixes, pkg)
            libs.append((pkg, sres))
    # the parent pom
    dep = lambda g, a, v, extra: (f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                                  f'<version>{v}</version>{extra}</dependency>\n')
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    body = ''.join(dep('aar.' + g, a, v, f'<scope>system</scope><systemPath>${{project.basedir}}/{os.path.relpath(p, ROOT)}</systemPath>') for g, a, v, p in sysdeps)
    body += ''.join(dep(g, a, v, ('<scope>test</scope>' if s == 'test' else '') + (excl if simple else ''))
                    for g, a, v, s, simple in jardeps)
    with open(os.path.join(OUT, 'pom.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="UTF-8"?>\n<!-- generated by tools/android_deps.py from android-deps.xml; do not edit -->\n'
                '<project xmlns="http://maven.apache.org/POM/4.0.0">\n  <modelVersion>4.0.0</modelVersion>\n'
                '  <groupId>local.android</groupId>\n  <artifactId>android-deps</artifactId>\n  <version>1</version>\n'
                '  <packaging>pom</packaging>\n  <dependencies>\n' + body + '  </dependencies>\n</project>\n')
    with open(os.path.join(OUT, 'aapt-libs.txt'), 'w') as f:
        f.writelines(f'{p} {r}\n' for p, r in libs)
    # ids of the removed android attrs, from the android-all jar Robolectric runs (android.R.attr)
    ids = {}
    if fixes:
        aver = re.search(r'<android.all.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
        jar = path_of('org.robolectric', 'android-all', aver, 'jar')
        if not os.path.exists(jar): mvn_fetch([('org.robolectric', 'android-all', aver, 'jar')], 'android-all')
        out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
        ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}
    with open(os.path.join(OUT, 'styleable-fixes.txt'), 'w') as f:
        for x in sorted(set(fixes)):
            styleable, attr = x.split()
            if attr in ids: f.write(f'{styleable} {attr} 0x{ids[attr]:08x}\n')
            else: print(f'warning: android:{attr} (styleable {styleable}) unknown to android-all too', file=sys.stderr)
    print(f'android-deps: {len(sysdeps)} AAR jars, {len(jardeps)} jars, {len(libs)} AARs with res, '
          f'{len(set(fixes))} styleable attrs removed')

if __name__ == '__main__':
    main()
