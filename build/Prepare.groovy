// Runs at Maven's initialize phase (gmavenplus), before kapt and kotlinc:
// 1. copies src/main/java and stubs/ less the pom's exclude list into target/included-sources;
// 2. puts each AAR's classes.jar on the class path in place of the AAR;
// 3. links the manifest, src/main/res and every AAR's res with aapt (v1) into target/app.ap_,
//    which Robolectric loads, and writes the R classes of the app, of its extra packages and of
//    every library package (from the library's R.txt, with the ids aapt gave);
// 4. writes target/classpath.txt (the test class path) for start.sh.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
target.mkdirs()

// 1. sources
def included = new File(target, 'included-sources')
included.deleteDir()
def patterns = (project.properties['excluded.sources'] ?: '').split(',')*.trim().findAll { it }
def matchers = patterns.collect { FileSystems.default.getPathMatcher('glob:' + it) }
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.exists() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath())
        if (!matchers.any { it.matches(rel) }) {
            def out = new File(included, rel.toString())
            out.parentFile.mkdirs()
            Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
}

// 2. AARs
def aarDir = new File(target, 'aars')
def libraries = []   // [package, resDir, rTxt]
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        // aapt v1 reads neither <id name=.../> nor an aapt2-only format on a framework attr
        if (new File(dir, 'res').exists()) new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def text = f.text
                def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/(<attr name="android:[^"]+") format="[^"]*"/, '$1')
                        .replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
                if (fixed != text) f.text = fixed
            }
        }
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        // an AAR with no code still needs a file on the class path
        new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
    }
    a.file = jar
    a.artifactHandler = handler
    def manifest = new File(dir, 'AndroidManifest.xml').text
    def pkg = (manifest =~ /package="([^"]+)"/)[0][1]
    def res = new File(dir, 'res')
    libraries << [pkg, res.exists() && res.list().length > 0 ? res : null, new File(dir, 'R.txt')]
}

// 3. resources
def appRes = new File(base, 'src/main/res')
def resDirs = [appRes] + libraries.collect { it[1] }.findAll { it }
def idsDir = new File(target, 'res-ids/values')
idsDir.mkdirs()
def ids = new TreeSet()
resDirs.findAll { it.exists() }.each { dir ->
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
    }
}
new File(idsDir, 'ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "    <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def symbols = new File(target, 'symbols')
symbols.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.res'],
           '--extra-packages', 'com.braradex.xcam:com.braradex.core.ui:com.just.agentweb',
           '-J', rDir.path, '-F', new File(target, 'app.ap_').path, '--output-text-symbols', symbols.path]
resDirs.findAll { it.exists() }.each { cmd += ['-S', it.path] }
cmd += ['-S', idsDir.parentFile.path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)
// Assets go in after linking: `aapt package -A` refuses names outside ASCII, which the prompt
// sounds have. They are stored uncompressed, so that AssetManager.openFd opens them, under names
// marked as UTF-8 (Robolectric reads unmarked names as Latin-1).
def assets = new File(base, 'src/main/assets')
if (assets.exists()) {
    def apk = new File(target, 'app.ap_')
    def linked = new File(target, 'app-linked.ap_')
    linked.delete()
    apk.renameTo(linked)
    new java.util.zip.ZipFile(linked).withCloseable { zip ->
        new java.util.zip.ZipOutputStream(new FileOutputStream(apk)).withCloseable { out ->
            zip.entries().each { entry ->
                def copy = new java.util.zip.ZipEntry(entry)
                if (copy.method == java.util.zip.ZipEntry.DEFLATED) copy.compressedSize = -1
                out.putNextEntry(copy)
                zip.getInputStream(entry).withCloseable { out << it }
                out.closeEntry()
            }
            assets.eachFileRecurse(groovy.io.FileType.FILES) { file ->
                def bytes = file.bytes
                def crc = new java.util.zip.CRC32()
                crc.update(bytes)
                def entry = new java.util.zip.ZipEntry('assets/' + assets.toPath().relativize(file.toPath()))
                entry.method = java.util.zip.ZipEntry.STORED
                entry.size = bytes.length
                entry.compressedSize = bytes.length
                entry.crc = crc.value
                out.putNextEntry(entry)
                out.write(bytes)
                out.closeEntry()
            }
        }
    }
}

def finalIds = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    finalIds[p[1] + ' ' + p[2]] = line
}
def own = ['com.braradex.app.device', 'com.braradex.core.common', 'com.braradex.app.account',
           'com.veltezo.zhsl.app', 'com.braradex.xcam', 'com.braradex.core.ui', 'com.just.agentweb']
libraries.findAll { !(it[0] in own) && it[2].exists() }.groupBy { it[0] }.each { pkg, libs ->
    def types = new TreeMap<String, List<String>>()
    libs.each { lib ->
        lib[2].eachLine { line ->
            def p = line.split(' ', 4)
            def app = finalIds[p[1] + ' ' + p[2]]
            if (app == null) return
            def q = app.split(' ', 4)
            def type = q[0] == 'int[]' ? 'int[]' : 'int'
            def decl = "        public static $type ${q[2]} = ${q[3].replace('{', 'new int[] {')};"
            def list = types.computeIfAbsent(q[1]) { [] }
            if (!list.contains(decl)) list << decl
        }
    }
    def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = "package $pkg;\n\npublic final class R {\n" + types.collect { t, decls ->
        "    public static final class $t {\n" + decls.join('\n') + "\n    }\n"
    }.join('') + "}\n"
}
project.addCompileSourceRoot(rDir.path)

// 4. class path for start.sh
new File(target, 'classpath.txt').text = ([new File(target, 'test-classes').path, new File(target, 'classes').path] +
        project.artifacts.collect { it.file.path }).join(File.pathSeparator)
