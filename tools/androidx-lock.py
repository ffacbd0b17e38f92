#!/usr/bin/env python3
"""Resolve androidx (AAR) dependencies "the Gradle way" and write a flat, locked list
into a Maven pom between the markers  <!-- BEGIN LOCKED -->  and  <!-- END LOCKED -->.

Why: many androidx (Kotlin-multiplatform) POMs reference '-android' AAR artifacts without
<type>aar</type>, so Maven looks for a .jar that does not exist, and their hard version ranges
([x]) clash under Maven's nearest-wins. This tool reads the POMs itself (highest version wins,
POM <dependencyManagement> entries act as Gradle-style constraints), and writes every
artifact of the closure as a direct dependency with a *:* exclusion, so Maven never walks
androidx POMs during the build.

usage: tools/androidx-lock.py POM_TO_REWRITE TOP_LEVEL_FILE [--base OTHER_TOP_LEVEL_FILE]...
  TOP_LEVEL_FILE: one  group:artifact:version  per line ('#' comments allowed).
  --base FILE: top-level list of a module this one sits on (e.g. the main libs for the test
               libs): its closure is resolved together with this one, then left out of the output.
POMs are fetched into ~/.m2 with 'mvn dependency:get' (only when missing).
"""
import os, re, sys, subprocess, tempfile, concurrent.futures as cf
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
NEUTRAL_DIR = tempfile.mkdtemp()  # mvn must not see a pom.xml in its working directory
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}
# JetBrains' multiplatform Compose/lifecycle (asked for by compose-richtext) is androidx's on Android
SKIP_GROUPS = ('org.jetbrains.compose', 'org.jetbrains.androidx', 'org.jetbrains.skiko')

def vkey(v):
    out = [(0, int(p), '') if p.isdigit() else (-1, 0, p) for p in re.split(r'[.\-]', v)]
    return out + [(0, 0, '')] * (8 - len(out))  # padded, so that 1.0-alpha01 < 1.0 < 1.0.1

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    todo = [c for c in coords if not os.path.exists(pom_path(*c))]
    def get(c):
        g, a, v = c
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom',
                        '-Dtransitive=false'], cwd=NEUTRAL_DIR,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with cf.ThreadPoolExecutor(4) as ex:
        list(ex.map(get, todo))

_cache = {}
REQUESTED_BY = {}  # (g, a) -> the POM that asked for it, for error messages
def load(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    if not os.path.exists(p):
        sys.exit(f'cannot fetch POM {g}:{a}:{v} (asked for by {REQUESTED_BY.get((g, a), "the top-level list")}):'
                 f' not served by the registry? Pin another version in the top-level list.')
    root = ET.parse(p).getroot()
    def t(el, name, default=''):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pr = root.find(NS + 'properties')
    if pr is not None:
        for c in pr:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    parent = root.find(NS + 'parent')
    pinfo = None
    if parent is not None:
        pinfo = (t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        props.setdefault('project.parent.version', pinfo[2])
        for k, val in load(*pinfo)['props'].items():  # properties are inherited
            props.setdefault(k, val)
    def interp(s):
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s
    def deps_of(el):
        out = []
        if el is None: return out
        for d in el.findall(NS + 'dependency'):
            out.append(dict(g=interp(t(d, 'groupId')), a=interp(t(d, 'artifactId')),
                            v=interp(t(d, 'version')), scope=t(d, 'scope', 'compile'),
                            type=t(d, 'type', 'jar'), optional=t(d, 'optional') == 'true'))
        return out
    dm = root.find(NS + 'dependencyManagement')
    info = dict(packaging=t(root, 'packaging', 'jar'),
                deps=deps_of(root.find(NS + 'dependencies')),
                managed=deps_of(dm.find(NS + 'dependencies')) if dm is not None else [],
                parent=pinfo, props=props)
    # version-less deps: take the version from this POM's or a parent's dependencyManagement
    pm, cur = {(m['g'], m['a']): m['v'] for m in info['managed']}, pinfo
    while cur and any(not d['v'] for d in info['deps']):
        pi = load(*cur)
        for m in pi['managed']:
            pm.setdefault((m['g'], m['a']), m['v'])
        cur = pi['parent']
    for d in info['deps']:
        if not d['v']:
            d['v'] = pm.get((d['g'], d['a']), '')
    _cache[key] = info
    return info

def hard(v):
    """'[1.2.3]' / '[1.2,1.3]' / '1.2.3' -> a plain version (Gradle 'strictly' ~ take it as a request)."""
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        parts = [p for p in v.strip('[]()').split(',') if p.strip()]
        return parts[-1].strip() if v.endswith(']') else parts[0].strip()
    return v

def bom_constraints(boms):
    out = {}
    for g, a, v in boms:
        for m in load(g, a, v)['managed']:
            if m['v'] and m['scope'] != 'import':
                out.setdefault((m['g'], m['a']), set()).add(hard(m['v']))
    return out

def resolve(roots, boms=()):
    selected = {}
    bomc = bom_constraints(boms)
    for it in range(50):
        requests, reach, order = {}, set(), []
        constraints = {k: set(v) for k, v in bomc.items()}
        queue = [(g, a, v) for g, a, v in roots]
        for g, a, v in roots:
            requests.setdefault((g, a), set()).add(v)
        while queue:
            # fetch a whole wave of POMs in parallel first
            wave = []
            for g, a, v in queue:
                v = selected.get((g, a), v)
                if (g, a) not in reach:
                    reach.add((g, a)); wave.append((g, a, v))
            fetch(wave)
            queue = []
            for g, a, v in wave:
                order.append((g, a))
                info = load(g, a, v)
                for m in info['managed']:
                    if m['v'] and m['g'].startswith('androidx'):
                        constraints.setdefault((m['g'], m['a']), set()).add(hard(m['v']))
                for d in info['deps']:
                    if d['scope'] in SKIP_SCOPES or d['optional'] or not d['v'] or d['v'] == 'unspecified' or d['g'].startswith(SKIP_GROUPS):
                        continue
                    ga = (d['g'], d['a'])
                    REQUESTED_BY.setdefault(ga, f'{g}:{a}:{v}')
                    requests.setdefault(ga, set()).add(hard(d['v']))
                    queue.append((d['g'], d['a'], hard(d['v'])))
        new = {}
        for ga in reach:
            cands = set(requests.get(ga, ())) | set(constraints.get(ga, ()))
            new[ga] = max(cands, key=vkey)
        if new == selected:
            return selected, order
        selected = new
    sys.exit('no fixed point')

def kind(g, a, v):
    """'aar' | 'jar' | None (a KMP root or a pom: no file of its own)."""
    info = load(g, a, v)
    names = {(d['g'], d['a']) for d in info['deps']}
    if (g, a + '-android') in names or (g, a + '-jvm') in names:
        return None
    p = info['packaging']
    if p == 'pom':
        return None
    return 'aar' if p == 'aar' else 'jar'

def read_list(f):
    """-> (roots, boms); a line 'platform:g:a:v' names a BOM whose entries act as constraints."""
    roots, boms = [], []
    for line in open(f):
        line = line.split('#')[0].strip()
        if line:
            bom = line.startswith('platform:')
            g, a, v = line.split(':')[bom:bom + 3]
            (boms if bom else roots).append((g, a, v))
    return roots, boms

def main():
    args = sys.argv[1:]
    base, bboms = [], []
    while '--base' in args:
        i = args.index('--base'); r, b = read_list(args[i + 1]); base += r; bboms += b; del args[i:i + 2]
    pom, (top, tboms) = args[0], read_list(args[1])
    base_sel = resolve(base, bboms)[0] if base else {}
    sel, _ = resolve(base + top, bboms + tboms)
    lines = []
    for (g, a) in sorted(sel):
        v = sel[(g, a)]
        if (g, a) in base_sel:
            if vkey(v) > vkey(base_sel[(g, a)]):
                print(f'note: {g}:{a} wanted {v} here, base module has {base_sel[(g, a)]}', file=sys.stderr)
            continue
        k = kind(g, a, v)
        if k is None:
            continue
        typ = '<type>aar</type><optional>true</optional>' if k == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                     f'<version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId>'
                     f'<artifactId>*</artifactId></exclusion></exclusions></dependency>')
    text = open(pom).read()
    new = re.sub(r'(<!-- BEGIN LOCKED.*?-->\n).*?\n(\s*<!-- END LOCKED -->)',
                 lambda m: m.group(1) + ''.join(l + '\n' for l in lines) + m.group(2), text, flags=re.S)
    if not re.search(r'<!-- BEGIN LOCKED.*?-->\n.*?<!-- END LOCKED -->', text, flags=re.S):
        sys.exit('markers not found in ' + pom)
    open(pom, 'w').write(new)
    print(f'{pom}: {len(lines)} locked dependencies '
          f'({sum("<type>aar" in l for l in lines)} aar)', file=sys.stderr)

if __name__ == '__main__':
    main()
