/*
 * Shows a news detail page as one mixed-type list. flattenData rearranges the raw data into a
 * fixed order: carousel image groups, the detail bodies, their recommended articles, one
 * comment-entry row per detail, and then the comments. getItemType picks a view type from each
 * row's class, createItemViewHolder builds the matching holder, and bindItem casts the row and
 * hands it to the bind method for that type. Most clicks go to the NewDetailListener passed to
 * setListener and are not null-checked, so it is expected to be set before rows are tapped. The
 * collect icon instead checks login and sends the collect request itself.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.AddBean;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.mvp.model.NewDetailBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.UserItemRequest;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.BrokeCommentHolder;
import com.zp.zptvstation.ui.adapter.holder.NewCarouseHolder;
import com.zp.zptvstation.ui.adapter.holder.NewDetailAddHolder;
import com.zp.zptvstation.ui.adapter.holder.NewDetailHolder;
import com.zp.zptvstation.ui.adapter.holder.RecommendItemHolder;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ToastUtil;
import com.zp.zptvstation.util.UnescapeUtils;

import java.util.ArrayList;
import java.util.List;

public class NewDetailAdapter extends TypeAdapter{



    /**
     * Receives every click except the collect icon. It is called directly from the click handlers.
     */
    public NewDetailListener listener;


    public NewDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // The class checks run in a fixed order: image group is 1, detail 2, recommended NewsBean
        // 3, AddBean 4 and CommentBean 5. An object of any other class also falls through to 5.
        Object obj=getItem(position);
        if(obj instanceof  ImageListBean.ImageListBeanTemp){
            return 1;
        } else if(obj instanceof NewDetailBean){
            return 2;
        }else if(obj instanceof CommentBean){
            return 5;
        }else if(obj instanceof AddBean){
            return 4;
        }else if(obj instanceof NewsBean){
            return 3;
        }
        return 5;
    }

    @Override
    protected List<Object> flattenData(List data) {
        if (data == null) {
            return null;
        }
       List<Object>  dst = new ArrayList<>();
        List<NewDetailBean> list=new ArrayList<>();
        for(Object o:data){
            if(o instanceof NewDetailBean){
                list.add((NewDetailBean)o);
            }
        }

        for(  NewDetailBean bean:list){

            List<ImageListBean> imageList=bean.getImageList();
            // A detail with no images adds no carousel row, so the body becomes the first row.
            if(imageList.size()>0){
                // The group is an inner-class instance, so it is created on the ImageListBean
                // returned by getInstance().
                ImageListBean.ImageListBeanTemp temp = ImageListBean.getInstance().new ImageListBeanTemp();
                temp.setList(imageList);
                dst.add(temp);
            }
        }




        // Detail beans keep the order they had in the input.
        for(Object o:data){
            if(o instanceof NewDetailBean){
                dst.add(o);
            }
        }


        for(NewDetailBean bean:list){
            List<NewsBean> articleList=bean.getArticleList();
            for(int i=0;i<articleList.size();i++){
                dst.add(articleList.get(i));
            }
        }


        // Each detail gets one AddBean carrying its id and title, which onAddClick hands back to
        // the listener.
        for(NewDetailBean bean:list){
            AddBean addBean=new AddBean();
            addBean.setId(bean.getId());
            addBean.setTitle(bean.getTitle());
            dst.add(addBean);
        }

        // Comments come last in input order. Objects of any other class in the input are dropped.
        for(Object o:data){
            if(o instanceof CommentBean){
                dst.add(o);
            }
        }



        return dst;
    }


    public void setListener(NewDetailListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(BaseAdapter.BaseHolder holder, Object item, int position) {
        // The type is worked out again from the position, so each cast below matches the holder
        // that createItemViewHolder built for that same type.
        int type=getItemType(position);
        switch (type){
            case 1:
                bindCarouselHolder((NewCarouseHolder) holder, (ImageListBean.ImageListBeanTemp) item);
                break;
            case 2:
                bindDetailHolder((NewDetailHolder) holder, (NewDetailBean) item);
                break;
            case 3:
                bindRecommendHolder((RecommendItemHolder) holder,(NewsBean)item);
                break;
            case 4:
                bindAddHolder( (NewDetailAddHolder)holder,(AddBean)item);
                break;
            case 5:
                bindCommentHolder( (BrokeCommentHolder)holder,(CommentBean)item);
                break;
            default:
                break ;
        }
    }


    /**
     * Tapping the open-comment icon passes the AddBean, with the detail's id and title, to the
     * listener.
     */
    private void bindAddHolder(NewDetailAddHolder holder,AddBean bean){
        holder.getIvOpenComment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddClick(bean);
            }
        });
    }

    private void bindCommentHolder(BrokeCommentHolder holder,CommentBean bean){
        // Comment text is unescaped before it is shown.
        holder.getTvCommentContent().setText(UnescapeUtils.unescape(bean.getContent()));
        // A reply shows "@parentName" and the quoted reply text. Both branches set visibility, so
        // a recycled holder never keeps the reply views of an earlier comment.
        if(!TextUtils.isEmpty(bean.getParentName())){
            holder.getTvCommentParentName().setVisibility(View.VISIBLE);
            holder.getTvCommentReplyContent().setVisibility(View.VISIBLE);
            holder.getTvCommentParentName().setText("@"+bean.getParentName());
            holder.getTvCommentReplyContent().setText(bean.getReplyContent());
        }else {
            holder.getTvCommentParentName().setVisibility(View.GONE);
            holder.getTvCommentReplyContent().setVisibility(View.GONE);
        }
        holder.getTvCommentTime().setText(bean.getShowTime());
        holder.getTvUserName().setText(bean.getNickName());
        // Loads the avatar with a placeholder image while it downloads or when it is missing.
        Glide.with(getContext()).load(bean.getUserHead()).placeholder(2131492897).into(holder.getIvUserHead());
        holder.getTvCommentReply().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(bean);
            }
        });
    }

    /**
     * A new carousel adapter is built on every bind from the group's image list.
     */
    private void bindCarouselHolder(NewCarouseHolder holder, ImageListBean.ImageListBeanTemp temp) {

        NewCarouseAdapter adapter = new NewCarouseAdapter(getContext(),holder.getRollViewPager(),temp.getList());
        holder.getRollViewPager().setAdapter(adapter);
        // These two colors style the current dot and the other dots of the page indicator.
        int colorCurrent=getContext().getResources().getColor(2131034165);
        int colorNormal=getContext().getResources().getColor(2131034166);
        holder.getRollViewPager().setHintView(new ColorPointHintView(getContext(), colorCurrent,colorNormal));
        adapter.setOnItemClickListener(new NewCarouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the whole image list and the tapped index, so the receiver can open the
                // gallery at that image.
                listener.onImageClick(temp.getList(),position);
            }
        });
    }

    private void bindDetailHolder(final NewDetailHolder holder,final NewDetailBean bean){

        // The separate show-image view is always hidden, because images in the body come through
        // the WebView HTML.
        holder.getIvNewShowImg().setVisibility(View.GONE);
        holder.getTvNewDetailTitle().setText(bean.getTitle());
        // The subtitle view is hidden when the subtitle is empty and shown again otherwise, which
        // keeps recycled holders consistent.
        if(TextUtils.isEmpty(bean.getSubTitle())){
            holder.getTvNewDetailSubTitle().setVisibility(View.GONE);
        }else {
            holder.getTvNewDetailSubTitle().setVisibility(View.VISIBLE);
            holder.getTvNewDetailSubTitle().setText(bean.getSubTitle());
        }
        holder.getTvNewDetaildst().setText(bean.getShowTime());
        // The time text is set but the view stays hidden.
        holder.getTvNewDetaildst().setVisibility(View.GONE);
        // The body HTML arrives escaped and is unescaped before the img rewrite.
        String str = UnescapeUtils.unescape(bean.getContent());

            // rewrite http img tags and append a width attribute
            String html = str.replaceAll("<[iI][mM][gG](?:[^>]+)[sS][rR][cC]=[\\\"']?http://([^>]+)(\\.[^>]+)\\s*[\\\"']", "<img src=\"http://$1$2\"  width=\\\"100%\\\"");
            holder.getWebView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);



        holder.getTvCommentNum().setText(String.valueOf(bean.getCommentCount()));
        // Any value other than UN_COLLECTION counts as collected.
        boolean isCollect=bean.getIsCollect()==NewDetailBean.UN_COLLECTION?false:true;

        ImageView ivCollection=holder.getIvCollection();

        if(isCollect){
            ivCollection.setImageResource(2131492894);
        }else{
            ivCollection.setImageResource(2131492921);
        }
        holder.getIvCollection().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users send the toggle request with their user id. Everyone else is
                // sent to the login screen and the icon stays as it is.
                if(UserInfoManager.getInstance().isLoggedIn()){
                    int userId= UserInfoManager.getInstance().getUserInfo().getId();
                    requestCollect(userId,bean,holder.getIvCollection());
                }else
                    ActivityNavigator.openLogin(getContext());

            }
        });
        holder.getIvShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon's tap is reported through onDetailCollectClick with the detail
                // bean.
                listener.onDetailCollectClick(bean);
            }
        });
    }


    private void bindRecommendHolder(RecommendItemHolder holder, final NewsBean bean){
        holder.getTvNewTitle().setText(bean.getTitle());
        // The whole row is clickable and passes the recommended article to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecommendClick(bean);
            }
        });
    }

    /**
     * Sends the collect action for this user and detail. The reply updates both the bean and the
     * icon passed in, so the bean holds the new state the next time it is bound.
     */
    private void requestCollect(int  userId,final NewDetailBean bean,ImageView image){
        new UserItemRequest().submitUserAction(new DataListener<String>() {
            @Override
            public void onError(int errorCode, String message) {
                // On failure the server message is shown as a toast and the state is left
                // unchanged.
                ToastUtil.showText(message);
            }

            @Nullable
            @Override
            public void onResult(List<String> data) {
                // A null or empty result changes nothing.
                if(data!=null&&data.size()>0){
                    // the new collect state comes back as a quoted "0" or "1"
                    String resultStr=data.get(0);
                    // The quotes are part of the returned string. "0" and "1" use the same icons
                    // as the initial bind and are kept in the bean for the next bind; any other
                    // reply leaves the icon unchanged.
                    if(resultStr.equals("\"0\"")){
                        bean.setIsCollect(NewDetailBean.UN_COLLECTION);
                        image.setImageResource(2131492921);
                        ToastUtil.showResToast(2131558464);
                    }else if(resultStr.equals("\"1\"")){
                        bean.setIsCollect(NewDetailBean.COLLECTION);
                        image.setImageResource(2131492894);
                        ToastUtil.showResToast(2131558465);
                    }
                }

            }

            @Override
            public void onData(long timestamp, List<String> data) {

            }


        },userId,bean.getId());



    }


    @Override
    protected BaseAdapter.BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Builds a holder for each type that getItemType can return. Any other type gets null.
        switch (viewType){
            case  1:
                return new NewCarouseHolder(LayoutInflater.from(getContext()),parent);
            case 2:
                return new NewDetailHolder(LayoutInflater.from(getContext()),parent);
            case 3:
                return new RecommendItemHolder(LayoutInflater.from(getContext()),parent);
            case 4:
                return new NewDetailAddHolder(LayoutInflater.from(getContext()),parent);
            case 5:
                return new BrokeCommentHolder(LayoutInflater.from(getContext()),parent);

            default:

                break;
        }

        return null;
    }



    /**
     * Callbacks for taps on the detail page. Each one receives the row's own data object.
     */
    public interface NewDetailListener{
        void    onRecommendClick(NewsBean bean);
        void    onDetailCollectClick(NewDetailBean bean);
        void    onImageClick(List<ImageListBean> list,int index);
        void    onCommentClick(CommentBean bean);
        void    onAddClick(AddBean bean);
    }
}
