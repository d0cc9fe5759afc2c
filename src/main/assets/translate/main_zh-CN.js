/* stand-in for the page translator zh-CN strings */
