/*
 * Stores group member records in greenDAO, looked up by GroupId and UserId. It offers bulk
 * insert-or-replace, lookups of a whole group or of one member, deletes of a whole group or of
 * chosen users, and updates of a member's group nickname, which is kept in the remark field.
 * getInstance returns one shared helper, created on first use. onDetach clears that helper and its
 * DAO, so the next getInstance builds a new one.
 */
package com.mirevel.baiguotong.modules.im.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.GroupMemberInfoDao;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description:编辑群成员
 */
public class GroupMemDBHelper extends BaseHelper {
    private static GroupMemDBHelper mHelper;
    private GroupMemberInfoDao mAddFriendDao;

    public static GroupMemDBHelper getInstance(){
        if (mHelper == null){
            mHelper = new GroupMemDBHelper();
        }
        add(mHelper);
        return mHelper;
    }

    public GroupMemDBHelper(){
        mAddFriendDao = BaiGuoTongApplication.getInstance().getDaoSession().getGroupMemberInfoDao();
    }

    //添加群组成员
    public void insert(List<GroupMemberInfo> lists){
        // Writes the whole list in one transaction; rows that clash on the key are replaced.
        mAddFriendDao.insertOrReplaceInTx(lists);
    }

    //根据GroupId查询群成员信息
    public ArrayList<GroupMemberInfo> queryByGroupId(String groupId){
        QueryBuilder<GroupMemberInfo> builder = mAddFriendDao.queryBuilder();
        builder.where(GroupMemberInfoDao.Properties.GroupId.eq(groupId));
        ArrayList<GroupMemberInfo> groupMemberInfos = new ArrayList<>();
        // Copied into a new ArrayList so callers get that concrete type; an unknown group gives an
        // empty list.
        groupMemberInfos.addAll(builder.list());
        return  groupMemberInfos;
    }

    //根据GroupId和userId查询群成员信息
    public GroupMemberInfo queryByGroupIdAndUnionId(String groupId,String userId){
        QueryBuilder<GroupMemberInfo> builder = mAddFriendDao.queryBuilder();
        builder.where(GroupMemberInfoDao.Properties.GroupId.eq(groupId), GroupMemberInfoDao.Properties.UserId.eq(userId));
        ArrayList list = new ArrayList();
        list.addAll(builder.list());
        // Returns the first match, or null when the user has no row in that group.
        return list.size() > 0 ? (GroupMemberInfo) list.get(0) : null;
    }

    public void deleteGroupMembers(String groupId){
        //删除该群的全部群成员
        QueryBuilder<GroupMemberInfo> builder = mAddFriendDao.queryBuilder();
        builder.where(GroupMemberInfoDao.Properties.GroupId.eq(groupId));
        // Removes the rows directly in SQL without detaching entities that are already loaded.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteGroupMember(String groupId,Object[] userId){
        //删除该群中指定的群成员
        QueryBuilder<GroupMemberInfo> builder = mAddFriendDao.queryBuilder();
        // The IN clause together with GroupId removes only the listed users of this group; for
        // example, groupId g1 with {u1, u2} deletes at most those two rows for g1.
        builder.where(GroupMemberInfoDao.Properties.GroupId.eq(groupId),GroupMemberInfoDao.Properties.UserId.in(userId));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //更新群成员的群昵称
    public void updateGroupNickName(String groupId,String uid ,String groupNickName){
        QueryBuilder<GroupMemberInfo> builder = mAddFriendDao.queryBuilder();
        builder.where(GroupMemberInfoDao.Properties.GroupId.eq(groupId), GroupMemberInfoDao.Properties.UserId.eq(uid));
        ArrayList list = new ArrayList();
        list.addAll(builder.list());
        if (list.size()>0){
            GroupMemberInfo groupMemberInfo = (GroupMemberInfo) list.get(0);
            // Writes only when the nickname differs from the stored remark; groupNickName must be
            // non-null because equals is called on it.
            if (groupMemberInfo != null && !groupNickName.equals(groupMemberInfo.getRemark())){
                groupMemberInfo.setRemark(groupNickName);
                mAddFriendDao.update(groupMemberInfo);
            }
        }
    }

    @Override
    public void onDetach() {
        mHelper = null;
        this.mAddFriendDao = null;
    }
}
