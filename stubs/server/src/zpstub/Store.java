// Stand-in for the app's content server (used by the tests and the README's start command):
// the in-memory state, seeded from data.json, and one operation per ApiService method.
package zpstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds every list as mutable JsonObjects and answers each call by filtering them and building
 * fresh bean objects in the shapes the app reads. Writes (comments, reports, users, collections,
 * uploads, SMS codes) change memory only, so a new Store starts again from the data file. The
 * fields and counters below are shared by all calls and carry no lock of their own.
 */
final class Store {

    /**
     * page() returns at most this many items. The next page is asked for by passing the last
     * item's timeSort as startId.
     */
    static final int PAGE_SIZE = 10;

    // Error codes of the refusal envelope {"code":<code>,"msg":...,"data":null}.
    static final int E_SIGN = 1001;       // sign does not match
    static final int E_PARAM = 1002;      // missing or malformed parameter, unknown upload id
    static final int E_NOT_FOUND = 1003;  // no such article, report, comment or programme
    static final int E_USER = 1004;       // no such user / mobile not registered
    static final int E_PASSWORD = 1005;   // wrong password
    static final int E_CODE = 1006;       // wrong or missing SMS code
    static final int E_TAKEN = 1007;      // mobile already registered
    static final int E_SIGNED = 1008;     // already signed in today
    static final int E_METHOD = 1009;     // unknown API method

    /** A refusal; the message is shown to the user as is. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success: the message (a toast for the "message" calls) and the payload. */
    static final class Reply {
        final String msg;
        /**
         * JsonNull for the calls that return only a message.
         */
        final JsonElement data;

        Reply(String msg, JsonElement data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A file served as is: an upload under /uploads/<id> or a placeholder under /files/<name>. */
    static final class File {
        final String contentType;
        final byte[] data;

        File(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * Gives showTime to the minute in the server's default time zone. For example, epoch second 0
     * under UTC gives 1970-01-01 00:00.
     */
    private static final DateTimeFormatter SHOW_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Has no trailing slash, and is joined with /files/ and /uploads/ paths to build the links
     * handed out.
     */
    private final String base;
    /**
     * Holds the whole parsed data file. Besides the lists copied into fields below, it gives
     * secret, apkVersion, appInfo, advert, activityTitle, weather and programmes, which are read
     * when needed.
     */
    private final JsonObject settings;
    /**
     * These lists hold the same JsonObjects as the arrays in settings, so edits to seeded items
     * (click, password) show in both. Items added later go only into the lists.
     */
    private final List<JsonObject> users;
    private final List<JsonObject> categories;
    private final List<JsonObject> articles;
    private final List<JsonObject> carousel;
    private final List<JsonObject> modules;
    private final List<JsonObject> reports;
    private final List<JsonObject> comments;
    private final List<JsonObject> messages;
    /**
     * Only grows. feedback() reads it back as text.
     */
    private final List<JsonObject> feedback = new ArrayList<>();
    /**
     * Maps a user id to the article ids that user collected, in collect order. It is filled from
     * the seed's collections pairs and by toggleCollect.
     */
    private final Map<Integer, Set<Integer>> collections = new HashMap<>();
    /**
     * Holds one pending code per mobile. A new sendSmsCode replaces the old code, and useSmsCode
     * removes it once it is used.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Upload ids come from the same counter as every other id. Each entry is served under
     * /uploads/<id> and named in publishContent's files.
     */
    private final Map<Integer, File> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * The highest id among users, articles, reports and comments. nextId adds one, so new items
     * and uploads never reuse any of those ids.
     */
    private int lastId;
    /**
     * The highest timeSort seen. nextTimeSort keeps new values strictly rising, so a page cut made
     * with timeSort < startId never drops a newly stored item.
     */
    private long lastTimeSort;

    /** Loads the data file; every "{base}" in it becomes the given base URL (no trailing slash). */
    Store(Path dataFile, String base) {
        this.base = base;
        String text;
        try {
            text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + dataFile.toAbsolutePath(), e);
        }
        // The substitution runs on the raw text before parsing, so it reaches every string in the
        // file at any depth.
        settings = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        // list() gives an empty list when the file lacks the key.
        users = list("users");
        categories = list("categories");
        articles = list("articles");
        carousel = list("carousel");
        modules = list("modules");
        reports = list("reports");
        comments = list("comments");
        messages = list("messages");
        // Each seed entry is a {userId, articleId} pair. Repeated pairs fall together in the set.
        for (JsonObject c : list("collections")) {
            collectionOf(num(c, "userId")).add(num(c, "articleId"));
        }
        // Only these four kinds move the counters. Ids of categories, modules and messages are not
        // taken into account.
        for (List<JsonObject> kind : List.of(users, articles, reports, comments)) {
            for (JsonObject item : kind) {
                lastId = Math.max(lastId, num(item, "id"));
                // A missing timeSort counts as 0.
                lastTimeSort = Math.max(lastTimeSort, lnum(item, "timeSort"));
            }
        }
    }

    // ---------------------------------------------------------------- dispatch

    void checkSign(JsonObject b) {
        // The expected sign is the lowercase 32-digit hex MD5 of nonce, timeStamp and the data
        // file's secret, joined with no separator. For example, nonce "ab", timeStamp "17" and
        // secret "s" hash "ab17s". This method is separate from call(), which does not invoke it.
        String sign = str(b, "sign");
        String timeStamp = str(b, "timeStamp");
        if (timeStamp.isEmpty() || !sign.equals(md5(str(b, "nonce") + timeStamp + str(settings, "secret")))) {
            throw new ApiError(E_SIGN, "签名错误");
        }
    }

    /**
     * Maps a method name to its handler. Most handlers wrap their payload with ok(); those that
     * report an outcome build their own Reply with a message. Every refusal is an ApiError.
     */
    Reply call(String method, JsonObject b, List<Multipart.Part> files) {
        switch (method) {
            case "getApkVersion": return ok(settings.get("apkVersion"));
            case "getAppInfo": return ok(settings.get("appInfo"));
            // A missing or empty advert goes out as JSON null rather than "".
            case "fetchSettings": String advert = str(settings, "advert");
                return ok(advert.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(advert));
            case "getHome": return ok(home());
            case "getCategories": return ok(categoryList(num(b, "channelId")));
            case "getModules": return ok(moduleList(num(b, "id")));
            // Stacked case labels send two method names to one handler.
            case "getNewsList":
            case "getVideoList": return ok(newsList(b));
            // The search calls wrap the page in an object under newsList or videoList.
            case "getChannelNews": return ok(search(b, "newsList"));
            case "getChannelVideos": return ok(search(b, "videoList"));
            // getNews answers with the caller's collected articles.
            case "getNews": return ok(collected(b));
            case "getNewsDetail": return ok(newsDetail(b));
            // submitUserAction toggles the caller's collection of one article.
            case "submitUserAction": return toggleCollect(b);
            // articleId may also be a comment id; commentsOn then gives that comment's replies.
            case "getArticleComments": return ok(commentPage(commentsOn(num(b, "articleId")), b));
            case "getUserComments": return ok(userComments(b));
            case "getCommentList":
            case "getCommentPage": return ok(liveComments(b));
            case "getCommentDetail":
            // Answers with a single bean, not a list.
            case "getCommentById": return ok(commentBean(comment(num(b, "id"))));
            case "addArticleComment":
            case "postComment": return addComment(b);
            case "addTypeComment": return addTypeComment(b);
            case "getBrokeList": return ok(brokeList(b));
            case "getBrokeDetail": return ok(brokeBean(report(num(b, "id"))));
            case "publishContent": return publish(b);
            case "uploadImage": return ok(upload(files));
            case "getMessages": return ok(messageList(b));
            case "submitFeedback": return submitFeedback(b);
            case "getWeekProgram": return ok(weekProgram(num(b, "typeId")));
            case "sendSmsCode": return sendSmsCode(b);
            case "register": return ok(register(b));
            case "login": return ok(login(b));
            case "thirdPartyLogin": return ok(thirdPartyLogin(b));
            case "getUserInfo": return ok(userBean(user(num(b, "userId"))));
            case "updateUserInfo": return ok(updateUserInfo(b));
            case "changePassword": return changePassword(b);
            case "resetPassword": return resetPassword(b);
            // Not a read: getSignInfo signs the user in and changes the stored points.
            case "getSignInfo": return ok(signIn(b));
            default: throw new ApiError(E_METHOD, "接口不存在：" + method);
        }
    }

    /**
     * Gives the code last issued for the mobile and not yet used, or null.
     */
    String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * Gives null for an unknown id.
     */
    File upload(int id) {
        return uploads.get(id);
    }

    /**
     * Gives the JSON text of each entry inside the list's brackets.
     */
    String feedback() {
        return feedback.toString();
    }

    // ---------------------------------------------------------------- news, videos, home

    private JsonArray categoryList(int channelId) {
        // Only id and title go out. An unknown channel gives an empty array.
        JsonArray out = new JsonArray();
        for (JsonObject c : where(categories, c -> num(c, "channelId") == channelId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("title", str(c, "title"));
            out.add(o);
        }
        return out;
    }

    /** Modules of one type; type 0 (the "more" cell the app adds) means all of them. */
    private JsonArray moduleList(int typeId) {
        return toArray(where(modules, m -> typeId == 0 || num(m, "typeId") == typeId));
    }

    /** getNewsList / getVideoList: by channelid and categoryId, 0 meaning any. */
    private JsonArray newsList(JsonObject b) {
        // The parameter is read as channelid here but categoryId in camel case. A missing one
        // reads as 0, which means any.
        int channel = num(b, "channelid");
        int category = num(b, "categoryId");
        return beans(page(where(articles, inChannel(channel)
                .and(a -> category == 0 || num(a, "categoryId") == category)), b));
    }

    private JsonObject search(JsonObject b, String key) {
        int channel = num(b, "channelid");
        // The key is trimmed and lower-cased, then looked for inside each lower-cased title. An
        // empty key is contained in every title, so the whole channel is listed.
        String word = str(b, "key").trim().toLowerCase();
        JsonObject out = new JsonObject();
        out.add(key, beans(page(where(articles, inChannel(channel)
                .and(a -> str(a, "title").toLowerCase().contains(word))), b)));
        return out;
    }

    /** getNews: the articles the user has collected. */
    private JsonArray collected(JsonObject b) {
        // collectionOf creates and keeps an empty set for a user who has none.
        Set<Integer> ids = collectionOf(userId(b));
        // Pages follow the articles' own timeSort, not the order in which they were collected.
        return beans(page(where(articles, a -> ids.contains(num(a, "id"))), b));
    }

    private JsonObject newsDetail(JsonObject b) {
        // An unknown id is refused before anything changes.
        JsonObject a = article(num(b, "id"));
        int id = num(a, "id");
        // Each detail request counts as one view. The stored click goes up before the bean is
        // built, so the answer already shows the new count.
        a.addProperty("click", num(a, "click") + 1);
        JsonObject o = newsBean(a);
        // getOrDefault is used here instead of collectionOf, so a viewer with no collections, or
        // userId 0, leaves no empty set behind.
        o.addProperty("isCollect", collections.getOrDefault(num(b, "userId"), Set.of()).contains(id) ? 1 : 0);
        List<JsonObject> onArticle = commentsOn(id);
        // Replies are counted too, because a reply is stored under its article's id.
        o.addProperty("commentCount", onArticle.size());
        o.addProperty("subTitle", str(a, "subTitle"));
        // The body is only the summary, wrapped in one paragraph.
        o.addProperty("content", "<p>" + str(a, "zhaiYao") + "</p>");
        o.add("imageList", imageList(a));
        // Lists at most the three newest other articles of the same category, leaving the article
        // itself out.
        o.add("articleList", beans(newest(where(articles, x -> num(x, "categoryId") == num(a, "categoryId")
                && num(x, "id") != id), 3)));
        return o;
    }

    private Reply toggleCollect(JsonObject b) {
        Set<Integer> ids = collectionOf(userId(b));
        // The lookup refuses an unknown article before the set changes.
        int id = num(article(num(b, "id")), "id");
        // When remove succeeds the article was collected, so this call un-collects it. data
        // carries the new state as a string, "1" or "0".
        if (ids.remove(id)) {
            return new Reply("已取消收藏", new JsonPrimitive("0"));
        }
        ids.add(id);
        return new Reply("收藏成功", new JsonPrimitive("1"));
    }

    private JsonObject home() {
        // Each list is newest first. Integer.MAX_VALUE keeps every item.
        List<JsonObject> news = newest(where(articles, inChannel(1)), Integer.MAX_VALUE);
        List<JsonObject> videos = newest(where(articles, inChannel(2)), Integer.MAX_VALUE);
        List<JsonObject> hot = new ArrayList<>(news);
        // hot is a copy, so sorting it by click, highest first, leaves news in time order.
        // List.sort is stable, so equal clicks stay newest first.
        hot.sort(Comparator.comparingInt((JsonObject a) -> num(a, "click")).reversed());
        JsonObject h = new JsonObject();
        // Lists at most five articles whose top flag is true, newest first. A missing flag counts
        // as false.
        h.add("topNewsList", beans(first(where(news, a -> a.has("top") && a.get("top").getAsBoolean()), 5)));
        h.add("hotNewsList", beans(first(hot, 5)));
        h.add("carouselList", toArray(carousel));
        h.add("allModualList", toArray(modules));
        JsonObject activityTitle = new JsonObject();
        activityTitle.addProperty("name", str(settings, "activityTitle"));
        // topNews1 carries only the activity section's title.
        h.add("topNews1", activityTitle);
        // Channel 3 gives the four newest activity articles.
        h.add("activityList", beans(newest(where(articles, inChannel(3)), 4)));
        h.add("topNews2", homeSection(1, news));
        h.add("topNews3", homeSection(2, videos));
        h.addProperty("weather", num(settings, "weather"));
        return h;
    }

    private JsonObject homeSection(int channelId, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("channelId", channelId);
        // The newest item is the lead, or null when there is none, and items 1 to 4 follow as the
        // list. With 3 items the list is items 1 and 2; with none both bounds are 0 and the list
        // is empty.
        o.add("topNewsModel", items.isEmpty() ? JsonNull.INSTANCE : newsBean(items.get(0)));
        o.add("newsList", beans(items.subList(Math.min(1, items.size()), Math.min(5, items.size()))));
        return o;
    }

    private JsonObject newsBean(JsonObject a) {
        JsonObject o = new JsonObject();
        int id = num(a, "id");
        o.addProperty("id", id);
        o.addProperty("categoryId", num(a, "categoryId"));
        // An unknown category gives an empty categoryName instead of a refusal.
        JsonObject category = find(categories, num(a, "categoryId"));
        o.addProperty("categoryName", category == null ? "" : str(category, "title"));
        o.addProperty("title", str(a, "title"));
        o.addProperty("zhaiYao", str(a, "zhaiYao"));
        o.addProperty("click", num(a, "click"));
        // timeSort is read as epoch seconds for the shown time.
        o.addProperty("showTime", showTime(lnum(a, "timeSort")));
        o.addProperty("imageUrl", str(a, "imageUrl"));
        o.addProperty("videoUrl", str(a, "videoUrl"));
        o.addProperty("channelId", num(a, "channelId"));
        // Without its own url, an article points at <base>/files/article<id>.html, for example
        // <base>/files/article12.html for id 12.
        o.addProperty("url", a.has("url") ? str(a, "url") : base + "/files/article" + id + ".html"); // its page, to share
        // timeSort goes out as a string, unlike the numeric fields.
        o.addProperty("timeSort", str(a, "timeSort"));
        return o;
    }

    private JsonArray beans(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(a -> out.add(newsBean(a)));
        return out;
    }

    private JsonObject article(int id) {
        return existing(articles, id, E_NOT_FOUND, "内容不存在或已删除");
    }

    // ---------------------------------------------------------------- comments

    /**
     * The comments under an id. Ids are unique across articles, reports and comments, so one id
     * names one thing: an article or report gives all its comments (replies included, flat), a
     * comment gives its replies (the reply screen sends a comment id where an article id goes).
     */
    private List<JsonObject> commentsOn(int id) {
        // A comment id is tried first. Only when no comment has the id must it name an article or
        // report; otherwise E_NOT_FOUND.
        if (find(comments, id) != null) {
            // Matches by parentId alone, so it gives direct replies only, not replies to those
            // replies.
            return where(comments, c -> num(c, "parentId") == id);
        }
        checkArticleOrReport(id);
        // typeId 0 keeps out live-player comments, whose articleId is absent and reads as 0.
        return where(comments, c -> num(c, "typeId") == 0 && num(c, "articleId") == id);
    }

    private void checkArticleOrReport(int id) {
        if (find(articles, id) == null && find(reports, id) == null) {
            throw new ApiError(E_NOT_FOUND, "内容不存在或已删除");
        }
    }

    private JsonArray userComments(JsonObject b) {
        // Without userId this acts as getArticleComments on articleId.
        if (!b.has("userId")) {
            return commentPage(commentsOn(num(b, "articleId")), b);
        }
        int userId = userId(b);
        // Gives all of the user's comments on articles and reports, replies included, but no live
        // comments.
        return commentPage(where(comments, c -> num(c, "typeId") == 0 && num(c, "userId") == userId), b);
    }

    private JsonArray liveComments(JsonObject b) {
        int typeId = num(b, "typeId");
        // Asking for typeId 0 gives an empty page, not the article comments.
        return commentPage(where(comments, c -> num(c, "typeId") == typeId && typeId != 0), b);
    }

    /** addArticleComment and postComment: a comment on an article or report, or a reply. */
    private Reply addComment(JsonObject b) {
        int userId = userId(b);
        String content = required(b, "content", "请输入评论内容");
        int parentId = num(b, "parentId");
        // Without parentId, articleId is also tried as a comment id, so either way of naming the
        // parent works.
        JsonObject parent = parentId != 0 ? comment(parentId) : find(comments, num(b, "articleId"));
        // A reply is filed under its parent's article, so every level of reply keeps the top
        // article. For example, a reply to comment 40 on article 7 gets target 7.
        int target = parent != null ? num(parent, "articleId") : num(b, "articleId");
        // When the parent is a live comment, its articleId reads as 0 and is refused here unless 0
        // names an article or report.
        checkArticleOrReport(target);
        // With no parent the new comment is top-level (parentId 0).
        return storeComment("articleId", target, parent == null ? 0 : num(parent, "id"), userId, content);
    }

    /** A live comment under the TV (typeId 1) or radio (typeId 2) player. */
    private Reply addTypeComment(JsonObject b) {
        int userId = userId(b);
        int typeId = num(b, "typeId");
        // Only the two players are accepted.
        if (typeId != 1 && typeId != 2) {
            throw new ApiError(E_PARAM, "参数错误：typeId");
        }
        String content = required(b, "content", "请输入评论内容");
        int parentId = num(b, "parentId");
        // An unknown parentId is refused by comment(). A parent from the other player, or from an
        // article, is refused here.
        if (parentId != 0 && num(comment(parentId), "typeId") != typeId) {
            throw new ApiError(E_NOT_FOUND, "评论不存在或已删除");
        }
        // Stored under key typeId, so the comment has no articleId, which reads as 0.
        return storeComment("typeId", typeId, parentId, userId, content);
    }

    /** Stores a comment under an article or report (key articleId) or a live player (key typeId). */
    private Reply storeComment(String key, int target, int parentId, int userId, String content) {
        JsonObject c = new JsonObject();
        // Both counters rise, so the new comment sorts newest and lands on the first page.
        c.addProperty("id", nextId());
        c.addProperty(key, target);
        c.addProperty("parentId", parentId);
        c.addProperty("userId", userId);
        c.addProperty("content", content);
        c.addProperty("timeSort", nextTimeSort());
        comments.add(c);
        return new Reply("评论成功", JsonNull.INSTANCE);
    }

    private JsonObject comment(int id) {
        return existing(comments, id, E_NOT_FOUND, "评论不存在或已删除");
    }

    private JsonArray commentPage(List<JsonObject> items, JsonObject b) {
        return commentBeans(page(items, b));
    }

    private JsonArray commentBeans(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(c -> out.add(commentBean(c)));
        return out;
    }

    private JsonObject commentBean(JsonObject c) {
        int id = num(c, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("articleId", num(c, "articleId"));
        o.addProperty("parentId", num(c, "parentId"));
        putAuthor(o, num(c, "userId"));
        o.addProperty("content", str(c, "content"));
        // Counts direct replies only, by parentId.
        o.addProperty("replyCount", where(comments, x -> num(x, "parentId") == id).size());
        o.addProperty("showTime", showTime(lnum(c, "timeSort")));
        // A top-level comment normally finds no parent, so replyContent and parentName go out
        // empty.
        JsonObject parent = find(comments, num(c, "parentId"));
        o.addProperty("replyContent", parent == null ? "" : str(parent, "content"));
        o.addProperty("parentName", parent == null ? "" : nickName(num(parent, "userId")));
        // articleId is tried as an article, then as a report. When neither matches, the comment is
        // shown as a live one.
        JsonObject a = find(articles, num(c, "articleId"));
        JsonObject r = find(reports, num(c, "articleId"));
        if (a != null) {
            JsonObject bean = newsBean(a);
            o.addProperty("articleTitle", str(bean, "title"));
            o.addProperty("articleImage", str(bean, "imageUrl"));
            o.addProperty("channelId", num(bean, "channelId"));
            o.addProperty("categoryName", str(bean, "categoryName"));
        } else if (r != null) {
            JsonArray images = imageList(r);
            o.addProperty("articleTitle", reportTitle(r));
            // The first image, or "" when the report has none.
            o.addProperty("articleImage", images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "imageUrl"));
            o.addProperty("channelId", 0);
            o.addProperty("categoryName", "爆料");
        } else {
            // typeId 2 gets the radio label; anything else gets the TV label.
            o.addProperty("articleTitle", num(c, "typeId") == 2 ? "广播直播" : "电视直播");
            o.addProperty("articleImage", "");
            o.addProperty("channelId", 0);
            o.addProperty("categoryName", "直播");
        }
        o.addProperty("timeSort", str(c, "timeSort"));
        return o;
    }

    // ---------------------------------------------------------------- reports ("broke") and uploads

    /** Public reports; with a userId, all of that user's reports (public or not). */
    private JsonArray brokeList(JsonObject b) {
        int userId = num(b, "userId");
        // An unknown userId is not refused; it just gives an empty list.
        List<JsonObject> items = userId != 0
                ? where(reports, r -> num(r, "userId") == userId)
                : where(reports, r -> num(r, "isPublic") == 1);
        JsonArray out = new JsonArray();
        page(items, b).forEach(r -> out.add(brokeBean(r)));
        return out;
    }

    private JsonObject brokeBean(JsonObject r) {
        int id = num(r, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", reportTitle(r));
        o.addProperty("showTime", showTime(lnum(r, "timeSort")));
        o.addProperty("channelId", 0);
        o.addProperty("content", str(r, "content"));
        putAuthor(o, num(r, "userId"));
        // Counts every typeId 0 comment filed under the report, replies included.
        o.addProperty("commentCount", commentsOn(id).size());
        o.add("imageList", imageList(r));
        o.addProperty("timeSort", str(r, "timeSort"));
        return o;
    }

    private JsonObject report(int id) {
        return existing(reports, id, E_NOT_FOUND, "爆料不存在或已删除");
    }

    private static String reportTitle(JsonObject r) {
        String content = str(r, "content");
        // Keeps at most 20 chars. For example, 25 chars give the first 20 plus "…", while 20 or
        // fewer stay as they are.
        return content.length() <= 20 ? content : content.substring(0, 20) + "…";
    }

    /** publishContent: files is the comma-joined ids of earlier uploads ("" for none). */
    private Reply publish(JsonObject b) {
        int userId = userId(b);
        String content = required(b, "content", "请输入爆料内容");
        JsonArray images = new JsonArray();
        // Blank parts are skipped, so "5, ,7" gives uploads 5 and 7, and "" gives none.
        for (String part : str(b, "files").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(E_PARAM, "参数错误：files");
            }
            // One bad id refuses the whole post before anything is stored.
            if (!uploads.containsKey(id)) {
                throw new ApiError(E_PARAM, "图片不存在，请重新上传");
            }
            // Images are stored as ImageListBean objects whose id is the upload id. imageList
            // passes these through unchanged.
            images.add(imageBean(id, base + "/uploads/" + id));
        }
        // Any isPublic other than 1 stores a private report, listed only under its author's
        // userId.
        boolean isPublic = num(b, "isPublic") == 1;
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId());
        r.addProperty("userId", userId);
        r.addProperty("content", content);
        r.addProperty("isPublic", isPublic ? 1 : 0);
        r.addProperty("timeSort", nextTimeSort());
        r.add("images", images);
        reports.add(r);
        return new Reply(isPublic ? "爆料成功" : "爆料成功，仅自己可见", JsonNull.INSTANCE);
    }

    private JsonArray upload(List<Multipart.Part> files) {
        JsonArray out = new JsonArray();
        for (Multipart.Part part : files) {
            // Each part is stored before the empty check, taking ids in part order. A request with
            // no parts stores nothing and is refused.
            int id = nextId();
            // Parts without a content type are served as application/octet-stream.
            uploads.put(id, new File(part.contentType == null ? "application/octet-stream" : part.contentType,
                    part.data));
            out.add(imageBean(id, base + "/uploads/" + id));
        }
        if (out.size() == 0) {
            throw new ApiError(E_PARAM, "请选择要上传的图片");
        }
        return out;
    }

    /** ImageListBean list of an article or report; "images" holds URLs (seed) or ImageListBeans. */
    private static JsonArray imageList(JsonObject item) {
        JsonArray out = new JsonArray();
        JsonArray images = item.has("images") ? item.getAsJsonArray("images") : new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            JsonElement e = images.get(i);
            // Seed URLs become beans numbered by position from 1, so the second URL gets id 2.
            // These ids are not upload ids.
            out.add(e.isJsonObject() ? e : imageBean(i + 1, e.getAsString()));
        }
        return out;
    }

    private static JsonObject imageBean(int id, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("thumbUrl", url);
        o.addProperty("imageUrl", url);
        return o;
    }

    // ---------------------------------------------------------------- messages, feedback, programmes

    private JsonArray messageList(JsonObject b) {
        int userId = userId(b);
        JsonArray out = new JsonArray();
        // Only the caller's messages are listed, paged like the others.
        for (JsonObject m : page(where(messages, m -> num(m, "userId") == userId), b)) {
            // Works on a deep copy, so removing userId and adding showTime leave the stored
            // message as it was.
            JsonObject o = m.deepCopy();
            o.remove("userId");
            o.addProperty("showTime", showTime(lnum(m, "timeSort")));
            o.addProperty("timeSort", str(m, "timeSort"));
            out.add(o);
        }
        return out;
    }

    private Reply submitFeedback(JsonObject b) {
        JsonObject f = new JsonObject();
        // userId is stored as given, or 0 when absent, and need not name a user.
        f.addProperty("userId", num(b, "userId"));
        f.addProperty("content", required(b, "content", "请输入反馈内容"));
        f.addProperty("contact", str(b, "contact"));
        feedback.add(f);
        return new Reply("感谢您的反馈，我们会尽快处理", JsonNull.INSTANCE);
    }

    /** Seven days, week 1 (Monday) to 7; the programme running now by the server clock is live. */
    private JsonArray weekProgram(int typeId) {
        // The schedule is keyed by typeId as a string, and one day's list is repeated for all
        // seven days.
        JsonObject all = settings.getAsJsonObject("programmes");
        if (!all.has(String.valueOf(typeId))) {
            throw new ApiError(E_NOT_FOUND, "节目单不存在");
        }
        JsonArray day = all.getAsJsonArray(String.valueOf(typeId));
        LocalDateTime now = LocalDateTime.now();
        String clock = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        JsonArray out = new JsonArray();
        for (int week = 1; week <= 7; week++) {
            JsonArray programmes = new JsonArray();
            for (int i = 0; i < day.size(); i++) {
                JsonObject p = day.get(i).getAsJsonObject();
                // Times are compared as text, which orders HH:mm correctly only when zero-padded.
                boolean started = str(p, "time").compareTo(clock) <= 0;
                // A programme ends once the next one has started, and the day's last one stays
                // live until midnight. For example, with 08:00, 12:00 and 20:00 at 13:00, 08:00
                // has ended, 12:00 is live and 20:00 has not started.
                boolean ended = i + 1 < day.size() && str(day.get(i + 1).getAsJsonObject(), "time").compareTo(clock) <= 0;
                JsonObject o = new JsonObject();
                o.addProperty("time", str(p, "time"));
                o.addProperty("name", str(p, "name"));
                // Only today's day can be live; Monday is 1, as in java.time.
                o.addProperty("isLive", week == now.getDayOfWeek().getValue() && started && !ended ? 1 : 0);
                programmes.add(o);
            }
            JsonObject w = new JsonObject();
            w.addProperty("week", week);
            w.add("programList", programmes);
            out.add(w);
        }
        return out;
    }

    // ---------------------------------------------------------------- users, SMS codes, sign-in

    private Reply sendSmsCode(JsonObject b) {
        String mobile = mobile(b);
        // %04d keeps leading zeros, so 42 becomes 0042.
        String code = String.format("%04d", random.nextInt(10_000)); // the app takes 4-digit codes
        smsCodes.put(mobile, code);
        // Apart from smsCode(), standard output is the only place the code is written.
        System.out.println("SMS code for " + mobile + ": " + code);
        return new Reply("验证码已发送", JsonNull.INSTANCE);
    }

    private JsonObject register(JsonObject b) {
        String mobile = mobile(b);
        String password = required(b, "password", "请输入密码");
        // A taken mobile is refused before the code is checked, so the code stays usable.
        if (userByMobile(mobile) != null) {
            throw new ApiError(E_TAKEN, "该手机号已注册");
        }
        useSmsCode(mobile, str(b, "smsCode"));
        // The default nickname takes the last four digits of the 11-digit mobile, for example 1234
        // from …1234.
        JsonObject u = newUser("用户" + mobile.substring(7), "");
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        return userBean(u);
    }

    private JsonObject login(JsonObject b) {
        // An empty or unknown mobile is refused as not registered, because userByMobile never
        // matches "".
        JsonObject u = registered(str(b, "mobile"));
        if (!str(u, "password").equals(str(b, "password"))) {
            throw new ApiError(E_PASSWORD, "密码错误");
        }
        return userBean(u);
    }

    /** Finds the user by uid and source (1 QQ, 2 WeChat), or creates one from name and iconUrl. */
    private JsonObject thirdPartyLogin(JsonObject b) {
        String uid = required(b, "uid", "参数错误：uid");
        int source = num(b, "source");
        for (JsonObject u : users) {
            // A match needs both uid and source, so the same uid under two sources gives two
            // users.
            if (uid.equals(str(u, "uid")) && num(u, "source") == source) {
                return userBean(u);
            }
        }
        // A new third-party user has mobile "", so login and resetPassword never find it.
        JsonObject u = newUser(str(b, "name").isEmpty() ? "新用户" : str(b, "name"), str(b, "iconUrl"));
        u.addProperty("uid", uid);
        u.addProperty("source", source);
        return userBean(u);
    }

    private JsonObject updateUserInfo(JsonObject b) {
        // The user comes from id, not from userId as in the other user calls.
        JsonObject u = user(num(b, "id"));
        for (String key : new String[] {"avatar", "nickName", "birthday", "remark"}) {
            // Only fields present in the request change. A present empty value clears the field.
            if (b.has(key)) {
                u.addProperty(key, str(b, key));
            }
        }
        if (b.has("sexCode")) {
            u.addProperty("sexCode", num(b, "sexCode"));
        }
        return userBean(u);
    }

    private Reply changePassword(JsonObject b) {
        JsonObject u = user(num(b, "userId"));
        if (!str(u, "password").equals(str(b, "oldPassword"))) {
            throw new ApiError(E_PASSWORD, "原密码错误");
        }
        // required() trims, so the stored password drops surrounding spaces, as in register.
        u.addProperty("password", required(b, "newPassword", "请输入新密码"));
        return new Reply("密码修改成功", JsonNull.INSTANCE);
    }

    private Reply resetPassword(JsonObject b) {
        // A bad mobile, an unregistered mobile or a missing newPassword is refused before the code
        // is used, so the code stays valid.
        JsonObject u = registered(mobile(b));
        String password = required(b, "newPassword", "请输入新密码");
        useSmsCode(str(u, "mobile"), str(b, "smsCode"));
        u.addProperty("password", password);
        return new Reply("密码重置成功", JsonNull.INSTANCE);
    }

    /**
     * Signs the user in for today: the streak grows when the last sign-in was yesterday and runs
     * 1..7 then starts over; day N earns N points. A second call the same day is refused (E_SIGNED).
     */
    private JsonObject signIn(JsonObject b) {
        JsonObject u = user(num(b, "userId"));
        LocalDate today = LocalDate.now();
        String last = str(u, "lastSignDate");
        if (today.toString().equals(last)) {
            throw new ApiError(E_SIGNED, "今日已签到，明天再来吧");
        }
        // For example, a user who signed yesterday with 3 days gets 4 and earns 4 points. After 7
        // days the count wraps to 1. A gap of two or more days restarts at 1.
        int days = today.minusDays(1).toString().equals(last) ? num(u, "signInDays") % 7 + 1 : 1;
        u.addProperty("signInDays", days);
        u.addProperty("lastSignDate", today.toString());
        u.addProperty("point", num(u, "point") + days);
        JsonObject o = new JsonObject();
        o.addProperty("days", days);
        // point here is only today's gain. The stored total rose by the same amount above.
        o.addProperty("point", days);
        o.addProperty("exPoint", num(settings.getAsJsonObject("appInfo"), "expoint"));
        o.addProperty("isSignIn", 1);
        return o;
    }

    private JsonObject userBean(JsonObject u) {
        String last = str(u, "lastSignDate");
        LocalDate today = LocalDate.now();
        // The streak shows only while unbroken, meaning the last sign-in was today or yesterday.
        // Otherwise signInDays goes out as 0, though the stored value stays until the next
        // sign-in.
        boolean streak = today.toString().equals(last) || today.minusDays(1).toString().equals(last);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(u, "id"));
        // userName is the mobile, or the nickname when the mobile is empty.
        o.addProperty("userName", str(u, "mobile").isEmpty() ? str(u, "nickName") : str(u, "mobile"));
        for (String key : new String[] {"avatar", "mobile", "nickName", "birthday", "remark"}) {
            o.addProperty(key, str(u, key));
        }
        o.addProperty("point", num(u, "point"));
        o.addProperty("sexCode", num(u, "sexCode"));
        o.addProperty("isSignIn", today.toString().equals(last) ? 1 : 0);
        o.addProperty("signInDays", streak ? num(u, "signInDays") : 0);
        o.addProperty("alias", "user_" + num(u, "id"));
        return o;
    }

    private JsonObject newUser(String nickName, String avatar) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId());
        u.addProperty("mobile", "");
        u.addProperty("password", "");
        u.addProperty("nickName", nickName);
        u.addProperty("avatar", avatar);
        u.addProperty("sexCode", 1);
        // The starting points come from appInfo.point in the data file.
        u.addProperty("point", num(settings.getAsJsonObject("appInfo"), "point"));
        users.add(u);
        return u;
    }

    private JsonObject user(int id) {
        return existing(users, id, E_USER, "用户不存在，请重新登录");
    }

    /** The id of the request's user (userId), who must exist. */
    private int userId(JsonObject b) {
        // A missing userId reads as 0 and is refused unless some user has id 0.
        return num(user(num(b, "userId")), "id");
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            // An empty mobile never matches, so users without a mobile cannot be found this way.
            if (!mobile.isEmpty() && mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject registered(String mobile) {
        JsonObject u = userByMobile(mobile);
        if (u == null) {
            throw new ApiError(E_USER, "该手机号未注册");
        }
        return u;
    }

    private void putAuthor(JsonObject o, int userId) {
        JsonObject u = find(users, userId);
        o.addProperty("nickName", u == null ? "网友" : str(u, "nickName"));
        o.addProperty("userHead", u == null ? "" : str(u, "avatar"));
    }

    private String nickName(int userId) {
        JsonObject u = find(users, userId);
        return u == null ? "网友" : str(u, "nickName");
    }

    private static String mobile(JsonObject b) {
        String mobile = str(b, "mobile").trim();
        // The trimmed value must be 11 digits starting with 1, so " 13800001234 " passes as
        // 13800001234.
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(E_PARAM, "请输入正确的手机号");
        }
        return mobile;
    }

    /** A code is good once: the last one sendSmsCode issued for that mobile. */
    private void useSmsCode(String mobile, String code) {
        // A wrong code leaves the stored one in place for another try. The right one is removed.
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new ApiError(E_CODE, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private Set<Integer> collectionOf(int userId) {
        return collections.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(JsonElement data) {
        return new Reply("成功", data);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        // A missing key gives an empty list. An entry that is not an object throws from
        // getAsJsonObject.
        if (settings.has(key)) {
            settings.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        // Deep copies keep the answer from sharing objects with the store.
        items.forEach(i -> out.add(i.deepCopy()));
        return out;
    }

    private static JsonObject find(List<JsonObject> items, int id) {
        for (JsonObject item : items) {
            // A linear scan that returns the first item with the id.
            if (num(item, "id") == id) {
                return item;
            }
        }
        return null;
    }

    /** The item with the id, else a refusal with the code and message. */
    private static JsonObject existing(List<JsonObject> items, int id, int code, String msg) {
        JsonObject item = find(items, id);
        if (item == null) {
            throw new ApiError(code, msg);
        }
        return item;
    }

    /** Articles of the channel; channel 0 means any. */
    private static Predicate<JsonObject> inChannel(int channel) {
        return a -> channel == 0 || num(a, "channelId") == channel;
    }

    private static List<JsonObject> where(List<JsonObject> items, Predicate<JsonObject> test) {
        // Collects into a new list, so callers may sort or cut the result without touching the
        // store's lists.
        return items.stream().filter(test).collect(Collectors.toList());
    }

    private static List<JsonObject> first(List<JsonObject> items, int n) {
        // subList is a view of items, not a copy.
        return items.subList(0, Math.min(n, items.size()));
    }

    private static List<JsonObject> newest(List<JsonObject> items, int n) {
        // Newest timeSort first. The sort of an ordered stream is stable, so ties keep their input
        // order.
        return items.stream().sorted(Comparator.comparingLong((JsonObject i) -> lnum(i, "timeSort")).reversed())
                .limit(n).collect(Collectors.toList());
    }

    /** Newest first, PAGE_SIZE items older than startId (a timeSort; "" is the first page). */
    private static List<JsonObject> page(List<JsonObject> items, JsonObject b) {
        // startId is a timeSort, not an id. For example, with items of timeSort 50 down to 1 and
        // startId 41, the page is 40 down to 31. A blank startId starts from the newest.
        long before = str(b, "startId").trim().isEmpty() ? Long.MAX_VALUE : lnum(b, "startId");
        return newest(where(items, i -> lnum(i, "timeSort") < before), PAGE_SIZE);
    }

    private static String required(JsonObject b, String key, String msg) {
        // The value is trimmed, and a blank one is refused with the given message.
        String value = str(b, key).trim();
        if (value.isEmpty()) {
            throw new ApiError(E_PARAM, msg);
        }
        return value;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing or null gives "". Numbers and booleans give their text, and arrays and objects
        // their JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        // The cast keeps only the low 32 bits of the long.
        return (int) lnum(o, key);
    }

    private static long lnum(JsonObject o, String key) {
        String s = str(o, key).trim();
        try {
            // The text is parsed as a double and cut toward zero, so "3.9" gives 3 and "1e3" gives
            // 1000. Empty gives 0, and any other text is refused with E_PARAM naming the key.
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(E_PARAM, "参数错误：" + key);
        }
    }

    private int nextId() {
        return ++lastId;
    }

    private long nextTimeSort() {
        // The result is wall-clock seconds, but never less than the last value plus one. For
        // example, two posts at clock 1000 get 1000 and 1001, and a third still at 1000 gets 1002.
        lastTimeSort = Math.max(System.currentTimeMillis() / 1000, lastTimeSort + 1);
        return lastTimeSort;
    }

    private static String showTime(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).format(SHOW_TIME);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads the hex with the leading zeros the number would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
