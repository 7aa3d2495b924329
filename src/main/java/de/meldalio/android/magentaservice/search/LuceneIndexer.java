/*
 * Rebuilds the two on-disk Lucene indexes that SearchEngine queries. indexContent holds one
 * document per searchable help content object from HelpContentDatabase. indexSynonyms holds one
 * document per line of the synonyms file in the files directory. Each rebuild opens an IndexWriter
 * in create mode, deletes everything, adds the documents and closes the writer, which commits
 * them. Failures are only logged, so callers get no signal. The field names written here must
 * match those SearchEngine parses and reads back.
 */
package de.meldalio.android.magentaservice.search;

import android.content.Context;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.HelpContentDatabase;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

/**
 * The LuceneIndexer for indexing the content database.
 */
public class LuceneIndexer
{

    /**
     * Shared with SearchEngine, which queries this field and reads its stored value.
     */
    static final String FIELD_SYNONYM = "synonym";
    private Context context;

    private LuceneIndexer(Context context)
    {
        this.context = context;
    }

    /**
     * Each call builds a new indexer around the given Context; nothing is cached.
     */
    public static LuceneIndexer getInstance(Context context)
    {
        return new LuceneIndexer(context);
    }

    /**
     * Delete and rebuild the index files.
     */
    public void reIndex()
    {
        // A failure before the writer opens, such as a missing stop-words asset, leaves the
        // existing index untouched.
        IndexWriter indexWriter = null;
        try
        {
            HelpContentDatabase contentDatabase = App.getModule().getHelpContentDatabase();
            MsaLogger.i("start indexing model objects");

            // Words listed in the bundled stop-words asset are dropped from the analyzed fields at
            // index time.
            BufferedReader stopwordsReader = new BufferedReader(new InputStreamReader(context.getAssets().open("search" +
                    "/stop-words.txt")));
            StandardAnalyzer analyzer = new StandardAnalyzer(Version.LUCENE_36, stopwordsReader);
            FSDirectory indexDirectory = FSDirectory.open(context.getDir("indexContent", Context.MODE_PRIVATE));
            // Passing true creates a fresh index. MaxFieldLength(25000) indexes at most the first
            // 25000 terms of each field.
            indexWriter = new IndexWriter(indexDirectory, analyzer, true, new IndexWriter.MaxFieldLength(25000));
            indexWriter.deleteAll();

            // Six content kinds are indexed in turn, and each document is tagged with its
            // ObjectType name so every hit carries its kind.
            indexContentObjects(contentDatabase.findPdfListForSearchIndex(), ObjectType.pdf, indexWriter);
            indexContentObjects(contentDatabase.findVideoListForSearchIndex(), ObjectType.video, indexWriter);
            indexContentObjects(contentDatabase.findHtmlListForSearchIndex(), ObjectType.html, indexWriter);
            indexContentObjects(contentDatabase.findUrlTypeListForSearchIndex(), ObjectType.url, indexWriter);
            indexContentObjects(contentDatabase.findDeepLinkListForSearchIndex(), ObjectType.deeplink, indexWriter);
            indexContentObjects(contentDatabase.findAppObjectListForSearchIndex(), ObjectType.app, indexWriter);
            // Closing commits the new documents. Until then, readers still see the previous
            // commit.
            indexWriter.close();

            MsaLogger.i("finished indexing model objects");
        }
        catch (Throwable e)
        {
            MsaLogger.e(e, "Error reindexing objects.");
            // error occured.
            try
            {
                // Partial work is discarded with deleteAll, so the close in finally commits an
                // empty index rather than a half-built one.
                if (indexWriter != null)
                    indexWriter.deleteAll();
            }
            catch (IOException e1)
            {
                // ignored
            }
        }
        finally
        {
            // Runs on both paths; after success the writer was already closed in the try block.
            try
            {
                if (indexWriter != null)
                    indexWriter.close();
            }
            catch (IOException e)
            {
                // ignored
            }
        }
    }

    /**
     * The parameter named pdf carries whatever ObjectType the caller passes.
     */
    private void indexContentObjects(List<? extends HelpContent> contentList, ObjectType pdf, IndexWriter indexWriter)
            throws IOException
    {
        for (HelpContent content : contentList)
        {
            org.apache.lucene.document.Document document = new org.apache.lucene.document.Document();
            // Null attributes become empty strings because a Field cannot take a null value. Title
            // and subtitle are stored for display, while description, keywords and category are
            // searchable only.
            document.add(new Field("title", StringUtils.defaultString(content.getTitle(), ""),
                    Field.Store.YES, Field.Index.ANALYZED));
            document.add(new Field("subtitle", StringUtils.defaultString(content.getSubtitle(), ""),
                    Field.Store.YES, Field.Index.ANALYZED));
            document.add(new Field("description", StringUtils.defaultString(content.getDescription(), ""),
                    Field.Store.NO, Field.Index.ANALYZED));
            document.add(new Field("keywords", StringUtils.defaultString(content.getKeywords(), ""),
                    Field.Store.NO, Field.Index.ANALYZED));
            document.add(new Field("category", StringUtils.defaultString(content.getCategory(), ""),
                    Field.Store.NO, Field.Index.ANALYZED));
            // type, id and both version bounds are stored and indexed as single untokenized
            // values, e.g. type "pdf". SearchEngine parses id back with Long.parseLong.
            document.add(new Field("type", StringUtils.defaultString(pdf.name(), ""), Field.Store.YES,
                    Field.Index.NOT_ANALYZED));
            document.add(new Field("id", String.valueOf(content.getId()), Field.Store.YES,
                    Field.Index.NOT_ANALYZED));
            document.add(new Field("searchaOSminAppVersion", StringUtils.defaultString
                    (content.getSearchaOSminAppVersion(), ""), Field.Store.YES,
                    Field.Index.NOT_ANALYZED));
            document.add(new Field("searchaOSmaxAppVersion", StringUtils.defaultString
                    (content.getSearchaOSmaxAppVersion(), ""), Field.Store.YES,
                    Field.Index.NOT_ANALYZED));
            indexWriter.addDocument(document);
        }
    }


    /**
     * Delete and rebuild the index files for synonyms.
     */
    public void reIndexSynonyms()
    {
        IndexWriter indexWriter = null;
        BufferedReader br = null;
        try
        {
            MsaLogger.i("start indexing synonyms");

            // A missing file fails here, before the writer exists, so the previous synonym index
            // survives.
            String filename = context.getFilesDir() + "/content/synonyms.txt";
            br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filename)), "UTF-8"));

            // No stop-word reader is given, so the analyzer's built-in English stop list applies.
            StandardAnalyzer analyzer = new StandardAnalyzer(Version.LUCENE_36);
            FSDirectory indexDirectory = FSDirectory.open(context.getDir("indexSynonyms", Context.MODE_PRIVATE));
            indexWriter = new IndexWriter(indexDirectory, analyzer, true, new IndexWriter.MaxFieldLength(25000));
            indexWriter.deleteAll();

            String line = br.readLine();
            // Each line becomes one document. SearchEngine splits its stored value on commas, so a
            // line such as "router, modem" forms one synonym group.
            while (line != null)
            {
                org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
                doc.add(new Field(FIELD_SYNONYM, line, Field.Store.YES,
                        Field.Index.ANALYZED));
                indexWriter.addDocument(doc);
                line = br.readLine();
            }

            indexWriter.close();

            MsaLogger.i("finished indexing synonyms");
        }
        catch (Throwable e)
        {
            // Unlike reIndex, nothing is deleted here, so the close in finally commits the lines
            // added before the failure.
            MsaLogger.e(e, "Error reindexing synonyms.");
        }
        finally
        {
            if (br != null)
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                    // ignored
                }
            if (indexWriter != null)
                try
                {
                    indexWriter.close();
                }
                catch (IOException e)
                {
                }
        }
    }
}
