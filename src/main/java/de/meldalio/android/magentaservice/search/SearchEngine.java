/*
 * Runs content searches off the main thread in response to SearchInput events on the default
 * EventBus, then posts a SearchResult back. Hyphens in the input become spaces, and each word
 * expands into a prefix wildcard and a fuzzy term. Synonym groups found in the indexSynonyms index
 * are appended as quoted phrases. The combined query then runs over five text fields of the
 * indexContent index that LuceneIndexer builds. Both indexes are opened and closed on every
 * search. Hits whose version bounds VersionUtil rejects are dropped.
 */
package de.meldalio.android.magentaservice.search;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.magentaservice.eventbus.SearchInput;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.VersionUtil;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.analysis.SimpleAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.MultiFieldQueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

/**
 * An Object which interacts with the EventBus and listens for search requests.
 * The results are then posted to the EventBus.
 */
public class SearchEngine
{

    private Context context;

    private SearchEngine(Context context)
    {
        this.context = context;
    }

    /**
     * Each call returns a new engine, and only a registered instance receives events.
     */
    public static SearchEngine getInstance(Context context)
    {
        return new SearchEngine(context);
    }

    public void registerEventBus()
    {
        // Sticky registration delivers the latest sticky SearchInput at once, so a search posted
        // before registering still runs.
        EventBus.getDefault().registerSticky(this);
    }

    public void unregisterEventBus()
    {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Searches the content index for the given input.
     */
    public void onEventBackgroundThread(SearchInput input)
    {
        // EventBus runs this on a background thread because of its method name. Blank input, a
        // repeat of the last sticky result's input, or a search error ends without posting
        // anything.
        MsaLogger.v("new searchtext: " + input.getSearchText());
        String cleanedSearchText = removeSpecialChars(input.getSearchText());
        if (StringUtils.isBlank(cleanedSearchText))
        {
            // ignore blank text
            return;
        }

        if (equalsLastSearch(input))
        {
            // don't search twice
            return;
        }
        SearchResult searchResult;
        // Too-short input skips Lucene and posts an empty SearchResult. Its isSearchTextToShort
        // flag tells the receiver this was not a search with no hits.
        if (input.isTooShort())
        {
            searchResult = new SearchResult(input);
        }
        else
        {
            String fuzzyWildCardInput = fuzzyWildcard(cleanedSearchText);
            // "e-mail" becomes "e mail", the wildcard step turns that into "e*  e~ mail*  mail~ ",
            // and any matching synonym groups are appended after it.
            final String fuzzyWildCardInputWithSynonyms = enhanceWithSynonyms(fuzzyWildCardInput);
            MsaLogger.v("now searching: " + fuzzyWildCardInputWithSynonyms);

            try
            {
                // The query is analyzed with SimpleAnalyzer, which lowercases and splits on
                // non-letters, while the index was built with StandardAnalyzer.
                SimpleAnalyzer analyzer = new SimpleAnalyzer(Version.LUCENE_36);
                Directory searchDirectory = FSDirectory.open(context.getDir("indexContent", Context.MODE_PRIVATE));
                IndexReader reader = IndexReader.open(searchDirectory);
                IndexSearcher searcher = new IndexSearcher(reader);
                try
                {
                    // The parser's default OR operator means a document matching any term in any
                    // of the five fields is a hit.
                    MultiFieldQueryParser parser = new MultiFieldQueryParser(Version.LUCENE_36,
                            new String[]{"title", "subtitle", "description", "keywords", "category"}, analyzer);
                    parser.setAllowLeadingWildcard(true);
                    // Only the 100 best-scoring hits are kept, and version filtering can shrink
                    // this further.
                    ScoreDoc[] hits = searcher.search(parser.parse(fuzzyWildCardInputWithSynonyms), null, 100).scoreDocs;
                    searchResult = createSearchResult(hits, searcher, input);
                }
                finally
                {
                    searcher.close();
                    reader.close();
                    searchDirectory.close();
                }
            }
            catch (Exception e)
            {
                // Errors such as a never-built index or an unparsable query are logged, and
                // nothing is posted.
                MsaLogger.e(e, "Error in searching content.");
                return;
            }
        }
        EventBus.getDefault().post(searchResult);
    }

    private String removeSpecialChars(String input)
    {
        // Only hyphens are replaced; every other character reaches the query parser.
        return StringUtils.replaceChars(input, "-", " ");
    }

    private String enhanceWithSynonyms(final String fuzzyWildcardInput)
    {
        // On failure the text built so far is returned, so a missing synonym index means searching
        // without synonyms.
        String fuzzyWildCardInputRes = fuzzyWildcardInput;
        try
        {
            SimpleAnalyzer analyzer = new SimpleAnalyzer(Version.LUCENE_36);
            Directory searchDirectory = FSDirectory.open(context.getDir("indexSynonyms", Context
                    .MODE_PRIVATE));
            IndexReader reader = IndexReader.open(searchDirectory);
            IndexSearcher searcher = new IndexSearcher(reader);
            try
            {
                MultiFieldQueryParser parser = new MultiFieldQueryParser(Version.LUCENE_36,
                        new String[]{LuceneIndexer.FIELD_SYNONYM}, analyzer);
                parser.setAllowLeadingWildcard(true);
                // The wildcard and fuzzy query runs against the synonym lines themselves, and each
                // matching line contributes all its entries.
                ScoreDoc[] hits = searcher.search(parser.parse(fuzzyWildCardInputRes), null, 100).scoreDocs;
                for (int i = 0; i < hits.length; i++)
                {
                    Document hitDoc = searcher.doc(hits[i].doc);

                    final String synonym = hitDoc.get(LuceneIndexer.FIELD_SYNONYM);

                    final String[] synonyms = StringUtils.split(synonym, ",");

                    for (String syn : synonyms)
                    {
                        // Each entry is trimmed and quoted so that a multi-word synonym is
                        // searched as one phrase.
                        fuzzyWildCardInputRes += " \"" + StringUtils.strip(syn) + "\"";
                    }
                }
            }
            finally
            {
                searcher.close();
                reader.close();
                searchDirectory.close();
            }
        }
        catch (Exception e)
        {
            MsaLogger.e(e, "Error enhancing with synonyms.");
        }
        return fuzzyWildCardInputRes;
    }

    /**
     * techniques to include search hits with different words and spellings: '*'
     * matches multiple characters. '~' fuzzy search - matches all terms which are
     * similar to the search text by Levenshtein distance.
     */
    private String fuzzyWildcard(String searchInput)
    {
        // Splits on whitespace and drops empty tokens, so repeated spaces add no empty terms.
        String[] words = StringUtils.split(searchInput);
        StringBuffer fuzzyWildCardInput = new StringBuffer();
        for (String word : words)
        {
            // word* matches terms starting with the word, and word~ matches similarly spelled
            // terms. Together they catch unfinished words and typos.
            fuzzyWildCardInput.append(word + "* ");
            fuzzyWildCardInput.append(" " +
                    word + "~ ");
        }
        return fuzzyWildCardInput.toString();
    }

    private SearchResult createSearchResult(ScoreDoc[] hits, IndexSearcher searcher, SearchInput searchInput)
    {
        SearchResult searchResult = new SearchResult(searchInput);
        try
        {
            for (int i = 0; i < hits.length; ++i)
            {
                org.apache.lucene.document.Document hitDoc = searcher.doc(hits[i].doc);

                // skip versions that are not compatible.
                final String searchaOSminAppVersion = hitDoc.get("searchaOSminAppVersion");
                final String searchaOSmaxAppVersion = hitDoc.get("searchaOSmaxAppVersion");
                if (VersionUtil.isVersionRangeNotSupported(searchaOSminAppVersion, searchaOSmaxAppVersion))
                {
                    continue;
                }

                ListElement listElement = new ListElement();
                // These are the stored fields LuceneIndexer wrote, and id must parse as a long.
                listElement.setChildId(Long.parseLong(hitDoc.get("id")));
                listElement.setTitle(hitDoc.get("title"));
                listElement.setSubtitle(hitDoc.get("subtitle"));
                listElement.setChildType(hitDoc.get("type"));
                searchResult.add(listElement);
            }
        }
        catch (IOException e)
        {
            // A read error stops the loop but keeps the elements added so far.
            MsaLogger.e(e, "Error creating search result.");
        }
        return searchResult;
    }

    private boolean equalsLastSearch(SearchInput input)
    {
        // With no sticky SearchResult on the bus, every input counts as new.
        SearchResult lastResult = EventBus.getDefault().getStickyEvent(SearchResult.class);

        return (lastResult != null) && (lastResult.isSame(input));
    }


}
