package app.channel.data;

import app.player.StringDecoder;
import app.util.PrefUtils;

import com.alibaba.fastjson.JSONReader;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.EpgBeans;

public class EpgManager {
    public static final String TAG = StringDecoder.decode("JzInMSI=");

    public static volatile dns.lru.LruCache<Integer, List<EpgBeans.EpgBean>> epgCache;
    public static volatile dns.lru.LruCache<Integer, HashMap<Long, List<EpgBeans.EpgBean>>> epgDayCache;

    public SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode("HBgbGEh0Lk5dBhZ6KwtcXlxCRg=="), Locale.getDefault());
    public static SimpleDateFormat parser  = new SimpleDateFormat(StringDecoder.decode("HBgbGEh0Lk5dBhFmRHl5CQtcD0UXH2FmZmk="), Locale.getDefault());

    public EpgManager(){
        new SimpleDateFormat(StringDecoder.decode("LSlYDAg="), Locale.getDefault());
        new SimpleDateFormat(StringDecoder.decode("ICQnTUV0Lk5dBg=="), Locale.getDefault());
    }

    public static void buildCacheOf(EpgManager manager, String json){
        manager.buildCache(json);
    }

    public static List<EpgBeans> parseEpgList(String rawjson) throws ParseException{
        JSONReader reader = new JSONReader(new StringReader(rawjson));
        reader.startArray();
        List<EpgBeans> mEpg = new ArrayList<>();
        while (reader.hasNext()) {
            reader.startObject();
            EpgBeans epg = new EpgBeans();
            while (reader.hasNext()) {
                String epgkey = reader.readString();
                if(epgkey.equals(StringDecoder.decode("ABEF"))){
                    reader.startArray();
                    List<EpgBeans.EpgBean> epgList = new ArrayList<EpgBeans.EpgBean>();
                    while(reader.hasNext()) {
                        reader.startObject();
                        EpgBeans.EpgBean epgBean = new EpgBeans.EpgBean();
                        while(reader.hasNext()) {
                            String key = reader.readString();
                            Object value = reader.readObject();
                            String setValue = "";
                            if(value != null){
                                setValue = value.toString();
                            }
                            if(key.equals(StringDecoder.decode("AA8GNQxUBg=="))){
                                epgBean.setEndTime(parser.parse(setValue.replace(StringDecoder.decode("Pw=="), StringDecoder.decode("TlFSUVU=")))
                                                        .getTime());
                            }
                            if(key.equals(StringDecoder.decode("DAU="))){
                                epgBean.setId(setValue);
                            }
                            if(key.equals(StringDecoder.decode("CwAPBA=="))){
                                epgBean.setName(setValue);
                            }
                            if(key.equals(StringDecoder.decode("FQ0DGAdYAAhsEFo="))){
                                epgBean.setPlaybackUrl(setValue);
                            }
                            if(key.equals(StringDecoder.decode("EQgPBA=="))){
                                epgBean.setTime(parser.parse(setValue.replace(StringDecoder.decode("Pw=="), StringDecoder.decode("TlFSUVU="))).getTime());
                            }
                        }
                        reader.endObject();
                        epgList.add(epgBean);
                    }
                    reader.endArray();
                    epg.setEpg(epgList);
                }else if(epgkey.equals(StringDecoder.decode("DQARMQlYGiFYAV0="))){
                    epg.setHasPlayBack(Boolean.parseBoolean(reader.readObject().toString()));
                }else if(epgkey.equals(StringDecoder.decode("DAU="))){
                    epg.setId(Integer.parseInt(reader.readObject().toString()));
                }  else {
                    reader.readObject();
                }
            }
            mEpg.add(epg);
            reader.endObject();
        }
        reader.endArray();
        reader.close();
        return mEpg;
    }

    public static String currentProgram(int chid){
        if(EpgManager.epgCache != null && EpgManager.epgCache.size() > 0) {
            final long now = System.currentTimeMillis() + PrefUtils.timeOffset;
            List<EpgBeans.EpgBean> epgList = EpgManager.epgCache.get(chid);
            if(epgList != null) {
                for (int j = 0; j < epgList.size(); j++) {
                    if(epgList.get(j).getTime() <= now && now <= epgList.get(j).getEndTime()) {
                        return epgList.get(j).getName();
                    }
                }
            }
        }
        return "";
    }

    public synchronized void refreshEpg(){
        String epgUrl = AuthManager.read(AuthManager.SettingsKey.primaryKey);
        if(!(epgUrl.equals(""))){
            new ProgramFetchThread(this, epgUrl).start();
        }else{
            StringDecoder.decode("FQAREkVeBhcZB0ZVQ0JYXQVUFVgLEVdFUhNMFl4V");
            SopCast.handler.sendEmptyMessage(30);
        }
    }

    public final void buildCache(String json){
        new EpgCacheTask(this, json).start();
    }

    // on log out: forgets the programmes of every channel and day
    public void clear(){
        if(epgCache != null){
            epgCache.clear();
        }
        if(epgDayCache != null){
            epgDayCache.clear();
        }
    }
}
